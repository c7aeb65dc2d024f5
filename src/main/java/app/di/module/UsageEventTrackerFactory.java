package app.di.module;

import android.app.Application;

import com.solvibex.skrillpayments.di.module.RetrofitModule;
import com.fenretia.wallet.activation.domain.repository.InstallationIdProvider;
import com.fenretia.wallet.business.events.UsageEventTracker;

import app.profile.CustomerProfileSettingsCheck;

import retrofit2.Retrofit;

public final class UsageEventTrackerFactory implements ur.d<UsageEventTracker> {

  /**
   * Takes a Retrofit.Builder rather than a built Retrofit. All four dependencies go to the module
   * in the order of provideUsageEventTracker's parameters.
   */
  public static UsageEventTracker provideUsageEventTracker(RetrofitModule instance,
      Application context, Retrofit.Builder retrofitBuilder, InstallationIdProvider installationIdProvider,
      CustomerProfileSettingsCheck customerProfile) {
    return ur.g.d(instance.provideUsageEventTracker( context,  retrofitBuilder,  installationIdProvider,  customerProfile));
  }


}
