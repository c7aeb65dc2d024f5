/*
 * Dagger factory for SubmitSurveyDelayProvider, which needs no inputs.
 */
package app.feedback.storage;

import com.fenretia.wallet.customerfeedback.internal.domain.SubmitSurveyDelayProvider;

import dagger.internal.Factory;

public final class SubmitSurveyDelayProviderFactory implements Factory<SubmitSurveyDelayProvider> {
  @Override
  public SubmitSurveyDelayProvider get() {
    // Each get() builds a new SubmitSurveyDelayProvider; only the factory itself is shared.
    return newInstance();
  }

  public static SubmitSurveyDelayProviderFactory create() {
    // Returns the one shared factory instead of allocating a new one per create() call.
    return InstanceHolder.INSTANCE;
  }

  public static SubmitSurveyDelayProvider newInstance() {
    return new SubmitSurveyDelayProvider();
  }

  // Holds the shared factory instance, created on first use.
  private static final class InstanceHolder {
    static final SubmitSurveyDelayProviderFactory INSTANCE = new SubmitSurveyDelayProviderFactory();
  }
}
