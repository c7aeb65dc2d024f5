package activation.di;

import android.app.Application;

import com.fenretia.wallet.activation.di.ActivationModule;
import com.fenretia.wallet.activation.domain.repository.InstallationIdProvider;
import com.fenretia.wallet.business.events.UsageEventTracker;

import activation.domain.DataStoreAnalyticsUsageConsentProvider;

import retrofit2.Retrofit;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UsageEventTrackerFactory implements Factory<UsageEventTracker> {
  /**
   * Unlike the API factories in this package, this takes a Retrofit.Builder rather than a
   * RetrofitFactory and passes it to the module as is. UsageEventRepositoryFactory takes the
   * resulting tracker.
   */
  public static UsageEventTracker provideUsageEventTracker(ActivationModule instance,
      Application application, Retrofit.Builder builder,
      InstallationIdProvider installationIdProvider,
      DataStoreAnalyticsUsageConsentProvider usageConsentProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideUsageEventTracker(application, builder, installationIdProvider, usageConsentProvider));
  }
}
