package app.di.module;

import android.content.Context;

import com.android.installreferrer.api.InstallReferrerClient;

public final class InstallReferrerClientFactory implements ur.d<InstallReferrerClient> {

  /**
   * The InstallReferrerClient is created by the module from the given Context.
   */
  public static InstallReferrerClient provideInstallReferrerClient(AppModule instance,
      Context context) {
    return ur.g.d(instance.provideInstallReferrerClient(context));
  }


}
