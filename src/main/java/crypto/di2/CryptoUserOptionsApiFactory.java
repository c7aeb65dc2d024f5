package crypto.di2;

import com.fenretia.wallet.networking.NetworkClient.NetworkClientParameters;

import app.crypto.api.CryptoUserOptionsApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CryptoUserOptionsApiFactory implements Factory<CryptoUserOptionsApi> {
  /**
   * Delegates to CryptoNetworkModule with the client parameters. If the module returns null, this
   * throws NullPointerException.
   */
  public static CryptoUserOptionsApi provideCryptoUserOptionsApi(CryptoNetworkModule instance,
      NetworkClientParameters networkClientParameters) {
    return Preconditions.checkNotNullFromProvides(instance.provideCryptoUserOptionsApi(networkClientParameters));
  }
}
