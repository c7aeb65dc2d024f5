package crypto.di2;

import com.fenretia.wallet.crypto.data.network.CryptoTriggersService;
import com.fenretia.wallet.networking.NetworkClient.NetworkClientParameters;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CryptoTriggersServiceFactory implements Factory<CryptoTriggersService> {
  /**
   * Delegates to the module with the client parameters. A null service throws NullPointerException
   * before it reaches injection.
   */
  public static CryptoTriggersService provideCryptoTriggersService(CryptoNetworkModule instance,
      NetworkClientParameters networkClientParameters) {
    return Preconditions.checkNotNullFromProvides(instance.provideCryptoTriggersService(networkClientParameters));
  }
}
