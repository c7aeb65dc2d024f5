/*
 * Turns the CustomerFeedbackRepository into the SurveyLauncher binding through
 * CustomerFeedbackModule.provideFeedbackRepository. The repository comes from an uncached provider
 * in the component, but the component caches this factory's output with DoubleCheck, so only one
 * get() on that provider backs the launcher.
 */
package app.feedback.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.feedback.domain.SurveyLauncher;

import app.feedback.storage.CustomerFeedbackRepository;

public final class ServiceFactory implements Factory<SurveyLauncher> {
  private final CustomerFeedbackModule module;

  private final Provider<CustomerFeedbackRepository> provider;

  public ServiceFactory(CustomerFeedbackModule module,
      Provider<CustomerFeedbackRepository> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public SurveyLauncher get() {
    return provideService(module, provider.get());
  }

  public static ServiceFactory create(CustomerFeedbackModule module,
      Provider<CustomerFeedbackRepository> provider) {
    return new ServiceFactory(module, provider);
  }

  public static SurveyLauncher provideService(CustomerFeedbackModule instance,
      CustomerFeedbackRepository provider) {
    // Null from the module throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideFeedbackRepository(provider));
  }
}
