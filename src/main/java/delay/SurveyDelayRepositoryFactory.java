/*
 * A Dagger factory that holds three providers and resolves them only when get is called, passing
 * the results to newInstance. Nothing is cached here, so each get builds a new repository. Whether
 * the dependencies themselves are shared depends on how the providers are scoped. create only
 * wraps the providers, and newInstance takes ready instances for callers without providers.
 */
package delay;

import app.feedback.SurveyDelayRepository;
import com.fenretia.wallet.customerfeedback.internal.data.mapper.DataStorePreferenceNameMapper;
import com.fenretia.wallet.customerfeedback.internal.domain.CustomerFeedbackDataStore;
import com.fenretia.wallet.customerfeedback.internal.domain.SubmitSurveyDelayProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a SurveyDelayRepository from the feedback data store, the delay provider and the preference name mapper.
 */
public final class SurveyDelayRepositoryFactory implements Factory<SurveyDelayRepository> {
  private final Provider<CustomerFeedbackDataStore> dataStoreProvider;

  private final Provider<SubmitSurveyDelayProvider> submitSurveyDelayProvider;

  private final Provider<DataStorePreferenceNameMapper> preferenceNameMapperProvider;

  public SurveyDelayRepositoryFactory(Provider<CustomerFeedbackDataStore> dataStoreProvider, Provider<SubmitSurveyDelayProvider> submitSurveyDelayProvider, Provider<DataStorePreferenceNameMapper> preferenceNameMapperProvider) {
    this.dataStoreProvider = dataStoreProvider;
    this.submitSurveyDelayProvider = submitSurveyDelayProvider;
    this.preferenceNameMapperProvider = preferenceNameMapperProvider;
  }

  @Override
  public SurveyDelayRepository get() {
    // All three providers are resolved on every call, in constructor order, so an unscoped
    // provider hands each repository its own instance.
    return newInstance(dataStoreProvider.get(), submitSurveyDelayProvider.get(), preferenceNameMapperProvider.get());
  }

  /**
   * Nothing is resolved at creation; providers are first asked in get.
   */
  public static SurveyDelayRepositoryFactory create(Provider<CustomerFeedbackDataStore> dataStoreProvider, Provider<SubmitSurveyDelayProvider> submitSurveyDelayProvider, Provider<DataStorePreferenceNameMapper> preferenceNameMapperProvider) {
    return new SurveyDelayRepositoryFactory(dataStoreProvider, submitSurveyDelayProvider, preferenceNameMapperProvider);
  }

  /**
   * This path skips the providers entirely, so the caller owns the lifetime of the three
   * instances.
   */
  public static SurveyDelayRepository newInstance(CustomerFeedbackDataStore dataStore, SubmitSurveyDelayProvider submitSurveyDelay, DataStorePreferenceNameMapper preferenceNameMapper) {
    return new SurveyDelayRepository(dataStore, submitSurveyDelay, preferenceNameMapper);
  }
}
