package crypto.di2;

import com.fenretia.wallet.networking.NetworkClient.NetworkClientParameters;

import app.crypto.api.CryptoSolsaTiaApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CryptoSolsaTiaApiFactory implements Factory<CryptoSolsaTiaApi> {
  /**
   * Delegates to the module with the client parameters. If the module returns null, this throws
   * NullPointerException.
   */
  public static CryptoSolsaTiaApi provideCryptoSolsaTiaApi(CryptoNetworkModule instance,
      NetworkClientParameters networkClientParameters) {
    return Preconditions.checkNotNullFromProvides(instance.provideCryptoSolsaTiaApi(networkClientParameters));
  }
}
