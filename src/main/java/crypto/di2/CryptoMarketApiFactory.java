package crypto.di2;

import com.fenretia.wallet.networking.NetworkClient.NetworkClientParameters;

import app.crypto.api.CryptoMarketApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CryptoMarketApiFactory implements Factory<CryptoMarketApi> {
  /**
   * Delegates to CryptoNetworkModule. If the module returns null, this throws NullPointerException
   * here.
   */
  public static CryptoMarketApi provideCryptoMarketApi(CryptoNetworkModule instance,
      NetworkClientParameters networkClientParameters) {
    return Preconditions.checkNotNullFromProvides(instance.provideCryptoMarketApi(networkClientParameters));
  }
}
