/*
 * Creates a CustomerFeedbackPresenter from a repository and a coroutine scope factory. get() pulls
 * both from their providers on every call, so each call yields a new presenter. newInstance builds
 * one directly from values that are already at hand.
 */
package app.prepaidcard2;

import app.feedback.storage.CustomerFeedbackRepository;
import app.feedback.ui.CoroutineScopeFactory;
import app.feedback.ui.CustomerFeedbackPresenter;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new CustomerFeedbackPresenter on each call.
 */
public final class CustomerFeedbackViewModelFactory implements Factory<CustomerFeedbackPresenter> {
  /**
   * Read on each get(), not at construction, so whether the repository is shared depends on the
   * provider's own scoping.
   */
  private final Provider<CustomerFeedbackRepository> repositoryProvider;

  private final Provider<CoroutineScopeFactory> coroutineScopeFactoryProvider;

  public CustomerFeedbackViewModelFactory(Provider<CustomerFeedbackRepository> repositoryProvider, Provider<CoroutineScopeFactory> coroutineScopeFactoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.coroutineScopeFactoryProvider = coroutineScopeFactoryProvider;
  }

  @Override
  public CustomerFeedbackPresenter get() {
    // Both providers are queried anew each time; nothing is cached in this factory.
    return newInstance(repositoryProvider.get(), coroutineScopeFactoryProvider.get());
  }

  /**
   * Same as the constructor; it exists so callers can build the factory through a static call.
   */
  public static CustomerFeedbackViewModelFactory create(Provider<CustomerFeedbackRepository> repositoryProvider, Provider<CoroutineScopeFactory> coroutineScopeFactoryProvider) {
    return new CustomerFeedbackViewModelFactory(repositoryProvider, coroutineScopeFactoryProvider);
  }

  public static CustomerFeedbackPresenter newInstance(CustomerFeedbackRepository repository, CoroutineScopeFactory coroutineScopeFactory) {
    return new CustomerFeedbackPresenter(repository, coroutineScopeFactory);
  }
}
