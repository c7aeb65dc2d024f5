package app.di.module;

import android.content.SharedPreferences;

import settings.FeatureFlag;

public final class ProvideCacheFactory implements ur.d<FeatureFlag> {

  /**
   * The FeatureFlag comes from provideNotificationDialogPreferences, built over appPreferences.
   */
  public static FeatureFlag provideCache(AppModule instance, SharedPreferences appPreferences) {
    return ur.g.d(instance.provideNotificationDialogPreferences(appPreferences));
  }


}
