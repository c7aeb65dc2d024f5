package crypto.di2;

import com.fenretia.wallet.networking.NetworkClient.NetworkClientParameters;

import app.crypto.api.CryptoMarketApi2;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CryptoMarketApi2Factory implements Factory<CryptoMarketApi2> {
  /**
   * Delegates to the module, separately from CryptoMarketApi. A null result throws
   * NullPointerException.
   */
  public static CryptoMarketApi2 provideCryptoMarketApi2(CryptoNetworkModule instance,
      NetworkClientParameters networkClientParameters) {
    return Preconditions.checkNotNullFromProvides(instance.provideCryptoMarketApi2(networkClientParameters));
  }
}
