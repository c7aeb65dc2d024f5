/*
 * Supplies a CryptoMarketApi2 by handing the NetworkClientParameters to
 * CryptoNetworkModule.provideCryptoMarketApi2. It is separate from the factory for CryptoMarketApi
 * and calls a different module method.
 */
package crypto.di2;

import com.fenretia.wallet.networking.NetworkClient.NetworkClientParameters;

import app.crypto.api.CryptoMarketApi2;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class CryptoMarketApi2Factory implements Factory<CryptoMarketApi2> {
  private final CryptoNetworkModule module;
  private final Provider<NetworkClientParameters> networkClientParametersProvider;

  /**
   * A null module result makes checkNotNullFromProvides throw NullPointerException.
   */
  public static CryptoMarketApi2 provideCryptoMarketApi2(CryptoNetworkModule instance,
      NetworkClientParameters networkClientParameters) {
    return Preconditions.checkNotNullFromProvides(instance.provideCryptoMarketApi2(networkClientParameters));
  }

  public CryptoMarketApi2Factory(CryptoNetworkModule module, Provider<NetworkClientParameters> networkClientParametersProvider) {
    this.module = module;
    this.networkClientParametersProvider = networkClientParametersProvider;
  }

  public static CryptoMarketApi2Factory create(CryptoNetworkModule module, Provider<NetworkClientParameters> networkClientParametersProvider) {
    return new CryptoMarketApi2Factory(module, networkClientParametersProvider);
  }

  @Override
  public CryptoMarketApi2 get() {
    // The parameters are resolved from their provider on every call, and the result is not stored.
    return provideCryptoMarketApi2(module, networkClientParametersProvider.get());
  }
}
