/*
 * Supplies CustomerFeedbackDataStore objects to Dagger by wrapping a PreferenceStore taken from a
 * provider.
 */
package app.feedback.storage;

import app.feedback.preferences.PreferenceStore;

import com.fenretia.wallet.customerfeedback.internal.domain.CustomerFeedbackDataStore;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class CustomerFeedbackDataStoreFactory implements Factory<CustomerFeedbackDataStore> {
  private final Provider<PreferenceStore> dataStoreProvider;

  public CustomerFeedbackDataStoreFactory(Provider<PreferenceStore> dataStoreProvider) {
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public CustomerFeedbackDataStore get() {
    // The provider is read on each get(), and each call builds a fresh data store; newInstance
    // lets callers that already hold a PreferenceStore skip the provider.
    return newInstance(dataStoreProvider.get());
  }

  public static CustomerFeedbackDataStoreFactory create(
      Provider<PreferenceStore> dataStoreProvider) {
    return new CustomerFeedbackDataStoreFactory(dataStoreProvider);
  }

  public static CustomerFeedbackDataStore newInstance(PreferenceStore dataStore) {
    return new CustomerFeedbackDataStore(dataStore);
  }
}
