/*
 * Static helper that asks AppModule for an InstallReferrerClient built from the given Context,
 * throwing NullPointerException if the module returns null.
 */
package app.di.module;

import android.content.Context;

import com.android.installreferrer.api.InstallReferrerClient;
import inject.Factory;
import dagger.internal.Preconditions;

public final class InstallReferrerClientFactory implements Factory<InstallReferrerClient> {

  public static InstallReferrerClient provideInstallReferrerClient(AppModule instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideInstallReferrerClient(context));
  }


}
