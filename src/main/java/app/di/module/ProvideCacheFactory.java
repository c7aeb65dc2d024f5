/*
 * Produces a FeatureFlag by reading SharedPreferences from its provider and passing them to
 * AppModule's provideNotificationDialogPreferences. get fetches the preferences afresh on each
 * call and delegates to the static provideCache, which rejects a null module result with
 * NullPointerException.
 */
package app.di.module;

import android.content.SharedPreferences;

import settings.FeatureFlag;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideCacheFactory implements Factory<FeatureFlag> {
  private final AppModule module;

  private final Provider<SharedPreferences> appPreferencesProvider;

  public ProvideCacheFactory(AppModule module, Provider<SharedPreferences> appPreferencesProvider) {
    this.module = module;
    this.appPreferencesProvider = appPreferencesProvider;
  }

  @Override
  public FeatureFlag get() {
    return provideCache(module, appPreferencesProvider.get());
  }

  public static FeatureFlag provideCache(AppModule instance, SharedPreferences appPreferences) {
    return Preconditions.checkNotNullFromProvides(instance.provideNotificationDialogPreferences(appPreferences));
  }


}
