package app.di.module;

import android.content.SharedPreferences;

import settings.FeatureFlag;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideCacheFactory implements Factory<FeatureFlag> {

  /**
   * The FeatureFlag comes from provideNotificationDialogPreferences, built over appPreferences.
   */
  public static FeatureFlag provideCache(AppModule instance, SharedPreferences appPreferences) {
    return Preconditions.checkNotNullFromProvides(instance.provideNotificationDialogPreferences(appPreferences));
  }


}
