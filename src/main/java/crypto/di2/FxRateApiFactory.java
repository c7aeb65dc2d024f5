/*
 * Supplies an FxRateApi by handing the NetworkClientParameters to
 * CryptoNetworkModule.provideFxRateApi. The parameters are resolved on every get(), and the result
 * is not cached.
 */
package crypto.di2;

import com.fenretia.wallet.networking.NetworkClient.NetworkClientParameters;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.fxrate.FxRateApi;

public final class FxRateApiFactory implements Factory<FxRateApi> {
  private final CryptoNetworkModule module;
  private final Provider<NetworkClientParameters> networkClientParametersProvider;

  /**
   * checkNotNullFromProvides throws NullPointerException if the module returns null, so null is
   * never injected.
   */
  public static FxRateApi provideFxRateApi(CryptoNetworkModule instance,
      NetworkClientParameters networkClientParameters) {
    return Preconditions.checkNotNullFromProvides(instance.provideFxRateApi(networkClientParameters));
  }

  public FxRateApiFactory(CryptoNetworkModule module, Provider<NetworkClientParameters> networkClientParametersProvider) {
    this.module = module;
    this.networkClientParametersProvider = networkClientParametersProvider;
  }

  public static FxRateApiFactory create(CryptoNetworkModule module, Provider<NetworkClientParameters> networkClientParametersProvider) {
    return new FxRateApiFactory(module, networkClientParametersProvider);
  }

  @Override
  public FxRateApi get() {
    // Each call builds a new result from the currently provided parameters.
    return provideFxRateApi(module, networkClientParametersProvider.get());
  }
}
