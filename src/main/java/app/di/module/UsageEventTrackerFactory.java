/*
 * Produces a UsageEventTracker by gathering an Application, a Retrofit.Builder, an
 * InstallationIdProvider and a CustomerProfileSettingsCheck from providers and handing them to
 * RetrofitModule.provideUsageEventTracker. The factory stores only the module and these four
 * providers. get resolves all four on each call, then delegates to the static method, which also
 * serves callers that already hold the values. create is shorthand for the constructor.
 */
package app.di.module;

import android.app.Application;

import com.solvibex.skrillpayments.di.module.RetrofitModule;
import com.fenretia.wallet.activation.domain.repository.InstallationIdProvider;
import com.fenretia.wallet.business.events.UsageEventTracker;

import app.profile.CustomerProfileSettingsCheck;

import retrofit2.Retrofit;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Preconditions;

public final class UsageEventTrackerFactory implements Factory<UsageEventTracker> {
  /**
   * The module every get call delegates to; it is never replaced after construction.
   */
  private final RetrofitModule instance;
  private final Provider<Application> contextProvider;
  private final Provider<Retrofit.Builder> retrofitBuilderProvider;
  private final Provider<InstallationIdProvider> installationIdProviderProvider;
  private final Provider<CustomerProfileSettingsCheck> customerProfileProvider;

  public UsageEventTrackerFactory(RetrofitModule instance, Provider<Application> contextProvider, Provider<Retrofit.Builder> retrofitBuilderProvider, Provider<InstallationIdProvider> installationIdProviderProvider, Provider<CustomerProfileSettingsCheck> customerProfileProvider) {
    this.instance = instance;
    this.contextProvider = contextProvider;
    this.retrofitBuilderProvider = retrofitBuilderProvider;
    this.installationIdProviderProvider = installationIdProviderProvider;
    this.customerProfileProvider = customerProfileProvider;
  }

  @Override
  public UsageEventTracker get() {
    // Providers are resolved left to right, Application first and customer profile last. If one
    // throws, the later ones are never queried and the module is not called.
    return provideUsageEventTracker(instance, contextProvider.get(), retrofitBuilderProvider.get(), installationIdProviderProvider.get(), customerProfileProvider.get());
  }

  public static UsageEventTrackerFactory create(RetrofitModule instance, Provider<Application> contextProvider, Provider<Retrofit.Builder> retrofitBuilderProvider, Provider<InstallationIdProvider> installationIdProviderProvider, Provider<CustomerProfileSettingsCheck> customerProfileProvider) {
    return new UsageEventTrackerFactory(instance, contextProvider, retrofitBuilderProvider, installationIdProviderProvider, customerProfileProvider);
  }


  public static UsageEventTracker provideUsageEventTracker(RetrofitModule instance,
      Application context, Retrofit.Builder retrofitBuilder, InstallationIdProvider installationIdProvider,
      CustomerProfileSettingsCheck customerProfile) {
    // A null tracker from the module surfaces here as NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideUsageEventTracker( context,  retrofitBuilder,  installationIdProvider,  customerProfile));
  }


}
