/*
 * Wraps the preferences DataStore in a PreferenceStore via
 * CustomerFeedbackModule.provideFeedbackPreferences. It sits between DataStoreFactory and
 * CustomerFeedbackDataStoreFactory in the component's storage chain, and the component caches its
 * result with DoubleCheck, so the DataStore is fetched from its provider only on the first
 * request.
 */
package app.feedback.di;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.feedback.preferences.PreferenceStore;

public final class PreferencesStoreFactory implements Factory<PreferenceStore> {
  private final CustomerFeedbackModule module;

  private final Provider<DataStore<Preferences>> dataStore;

  public PreferencesStoreFactory(CustomerFeedbackModule module,
      Provider<DataStore<Preferences>> dataStore) {
    this.module = module;
    this.dataStore = dataStore;
  }

  @Override
  public PreferenceStore get() {
    return providePreferencesStore(module, dataStore.get());
  }

  public static PreferencesStoreFactory create(CustomerFeedbackModule module,
      Provider<DataStore<Preferences>> dataStore) {
    return new PreferencesStoreFactory(module, dataStore);
  }

  public static PreferenceStore providePreferencesStore(CustomerFeedbackModule instance,
      DataStore<Preferences> dataStore) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideFeedbackPreferences(dataStore));
  }
}
