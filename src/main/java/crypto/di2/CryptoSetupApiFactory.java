package crypto.di2;

import com.fenretia.wallet.networking.NetworkClient.NetworkClientParameters;

import app.crypto.api.CryptoSetupApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CryptoSetupApiFactory implements Factory<CryptoSetupApi> {
  /**
   * Delegates to CryptoNetworkModule. A null result throws NullPointerException when it is
   * provided.
   */
  public static CryptoSetupApi provideCryptoSetupApi(CryptoNetworkModule instance,
      NetworkClientParameters networkClientParameters) {
    return Preconditions.checkNotNullFromProvides(instance.provideCryptoSetupApi(networkClientParameters));
  }
}
