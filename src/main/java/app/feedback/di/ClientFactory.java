/*
 * Exposes CustomerFeedbackModule.provideFeedbackStore as the SurveyDisplayer binding; it has no
 * other dependencies, so get() only forwards to the module.
 */
package app.feedback.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.feedback.domain.SurveyDisplayer;

public final class ClientFactory implements Factory<SurveyDisplayer> {
  private final CustomerFeedbackModule module;

  public ClientFactory(CustomerFeedbackModule module) {
    this.module = module;
  }

  @Override
  public SurveyDisplayer get() {
    return provideClient(module);
  }

  public static ClientFactory create(CustomerFeedbackModule module) {
    return new ClientFactory(module);
  }

  public static SurveyDisplayer provideClient(CustomerFeedbackModule instance) {
    // Null from the module throws a NullPointerException rather than being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideFeedbackStore());
  }
}
