/*
 * Supplies BonusCampaignApi objects built by the module's provideDeviceApi. The RetrofitFactory
 * and Moshi it uses are fetched anew on each get() call.
 */
package activation.di;

import com.fenretia.wallet.activation.di.ActivationModule;

import activation.api.BonusCampaignApi;

import network.retrofit.RetrofitFactory;

import com.squareup.moshi.Moshi;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Preconditions;

public final class ActivationV2ServiceFactory implements Factory<BonusCampaignApi> {
  private final ActivationModule instance;
  private final Provider<RetrofitFactory> retrofitFactoryProvider;
  private final Provider<Moshi> moshiProvider;

  public ActivationV2ServiceFactory(ActivationModule instance, Provider<RetrofitFactory> retrofitFactoryProvider, Provider<Moshi> moshiProvider) {
    this.instance = instance;
    this.retrofitFactoryProvider = retrofitFactoryProvider;
    this.moshiProvider = moshiProvider;
  }

  /**
   * Two calls mean two module calls; any sharing of instances is decided by the module's method,
   * not here.
   */
  @Override
  public BonusCampaignApi get() {
    return provideDeviceApi(instance, retrofitFactoryProvider.get(), moshiProvider.get());
  }

  /**
   * Equivalent to the constructor.
   */
  public static ActivationV2ServiceFactory create(ActivationModule instance, Provider<RetrofitFactory> retrofitFactoryProvider, Provider<Moshi> moshiProvider) {
    return new ActivationV2ServiceFactory(instance, retrofitFactoryProvider, moshiProvider);
  }

  /**
   * Throws NullPointerException when provideDeviceApi returns null; otherwise returns its value as
   * is.
   */
  public static BonusCampaignApi provideDeviceApi(ActivationModule instance,
      RetrofitFactory retrofitFactory, Moshi moshi) {
    return Preconditions.checkNotNullFromProvides(instance.provideDeviceApi(retrofitFactory, moshi));
  }
}
