package app.feedback.storage;

import app.feedback.preferences.PreferenceStore;

import com.fenretia.wallet.customerfeedback.internal.domain.CustomerFeedbackDataStore;

import ur.d;
import ur.h_2;

/**
 * Builds a CustomerFeedbackDataStore from the PreferenceStore that dataStoreProvider supplies.
 */
public final class CustomerFeedbackDataStoreFactory implements d<CustomerFeedbackDataStore> {
  private final h_2<PreferenceStore> dataStoreProvider;

  public CustomerFeedbackDataStoreFactory(h_2<PreferenceStore> dataStoreProvider) {
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public CustomerFeedbackDataStore get() {
    // Every call builds a new store around whatever the provider returns. Nothing is cached here.
    return newInstance(dataStoreProvider.get());
  }

  public static CustomerFeedbackDataStoreFactory create(
      h_2<PreferenceStore> dataStoreProvider) {
    return new CustomerFeedbackDataStoreFactory(dataStoreProvider);
  }

  public static CustomerFeedbackDataStore newInstance(PreferenceStore dataStore) {
    return new CustomerFeedbackDataStore(dataStore);
  }
}
