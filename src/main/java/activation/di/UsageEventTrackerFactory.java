/*
 * Assembles a UsageEventTracker from the Android Application, a Retrofit.Builder, an
 * InstallationIdProvider and a DataStoreAnalyticsUsageConsentProvider. get() resolves the four
 * providers in that order and hands them to the module's provideUsageEventTracker; a null result
 * throws NullPointerException. Unlike the API factories in this package, it receives a
 * Retrofit.Builder directly rather than a RetrofitFactory and a Moshi.
 */
package activation.di;

import android.app.Application;

import com.fenretia.wallet.activation.di.ActivationModule;
import com.fenretia.wallet.activation.domain.repository.InstallationIdProvider;
import com.fenretia.wallet.business.events.UsageEventTracker;

import activation.domain.DataStoreAnalyticsUsageConsentProvider;

import retrofit2.Retrofit;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Preconditions;

public final class UsageEventTrackerFactory implements Factory<UsageEventTracker> {
  private final ActivationModule instance;
  private final Provider<Application> applicationProvider;
  /**
   * Retrofit.Builder is mutable; whether each call gets a fresh one depends on this provider.
   */
  private final Provider<Retrofit.Builder> builderProvider;
  /**
   * InstallationIdProvider is also an input of InstallationIdFactory.
   */
  private final Provider<InstallationIdProvider> installationIdProviderProvider;
  /**
   * Supplies the consent provider, passed last to the module.
   */
  private final Provider<DataStoreAnalyticsUsageConsentProvider> usageConsentProviderProvider;

  public UsageEventTrackerFactory(ActivationModule instance, Provider<Application> applicationProvider, Provider<Retrofit.Builder> builderProvider, Provider<InstallationIdProvider> installationIdProviderProvider, Provider<DataStoreAnalyticsUsageConsentProvider> usageConsentProviderProvider) {
    this.instance = instance;
    this.applicationProvider = applicationProvider;
    this.builderProvider = builderProvider;
    this.installationIdProviderProvider = installationIdProviderProvider;
    this.usageConsentProviderProvider = usageConsentProviderProvider;
  }

  @Override
  public UsageEventTracker get() {
    return provideUsageEventTracker(instance, applicationProvider.get(), builderProvider.get(), installationIdProviderProvider.get(), usageConsentProviderProvider.get());
  }

  /**
   * Equivalent to the constructor.
   */
  public static UsageEventTrackerFactory create(ActivationModule instance, Provider<Application> applicationProvider, Provider<Retrofit.Builder> builderProvider, Provider<InstallationIdProvider> installationIdProviderProvider, Provider<DataStoreAnalyticsUsageConsentProvider> usageConsentProviderProvider) {
    return new UsageEventTrackerFactory(instance, applicationProvider, builderProvider, installationIdProviderProvider, usageConsentProviderProvider);
  }

  /**
   * Forwards all four arguments unchanged and in order; callers holding them can skip the
   * providers.
   */
  public static UsageEventTracker provideUsageEventTracker(ActivationModule instance,
      Application application, Retrofit.Builder builder,
      InstallationIdProvider installationIdProvider,
      DataStoreAnalyticsUsageConsentProvider usageConsentProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideUsageEventTracker(application, builder, installationIdProvider, usageConsentProvider));
  }
}
