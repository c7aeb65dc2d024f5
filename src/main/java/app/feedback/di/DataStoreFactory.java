/*
 * Supplies the preferences DataStore by passing a Context from its provider to
 * CustomerFeedbackModule.providePreferencesDataStore. The component wraps this factory in
 * DoubleCheck, so it builds the store once per component, and PreferencesStoreFactory consumes the
 * result.
 */
package app.feedback.di;

import android.content.Context;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DataStoreFactory implements Factory<DataStore<Preferences>> {
  private final CustomerFeedbackModule module;

  private final Provider<Context> context;

  public DataStoreFactory(CustomerFeedbackModule module, Provider<Context> context) {
    this.module = module;
    this.context = context;
  }

  @Override
  public DataStore<Preferences> get() {
    return provideDataStore(module, context.get());
  }

  public static DataStoreFactory create(CustomerFeedbackModule module,
      Provider<Context> context) {
    return new DataStoreFactory(module, context);
  }

  public static DataStore<Preferences> provideDataStore(CustomerFeedbackModule instance,
      Context context) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providePreferencesDataStore(context));
  }
}
