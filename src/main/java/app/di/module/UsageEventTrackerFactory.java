package app.di.module;

import android.app.Application;

import com.solvibex.skrillpayments.di.module.RetrofitModule;
import com.fenretia.wallet.activation.domain.repository.InstallationIdProvider;
import com.fenretia.wallet.business.events.UsageEventTracker;

import app.profile.CustomerProfileSettingsCheck;

import retrofit2.Retrofit;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UsageEventTrackerFactory implements Factory<UsageEventTracker> {

  /**
   * Takes a Retrofit.Builder rather than a built Retrofit. All four dependencies go to the module
   * in the order of provideUsageEventTracker's parameters.
   */
  public static UsageEventTracker provideUsageEventTracker(RetrofitModule instance,
      Application context, Retrofit.Builder retrofitBuilder, InstallationIdProvider installationIdProvider,
      CustomerProfileSettingsCheck customerProfile) {
    return Preconditions.checkNotNullFromProvides(instance.provideUsageEventTracker( context,  retrofitBuilder,  installationIdProvider,  customerProfile));
  }


}
