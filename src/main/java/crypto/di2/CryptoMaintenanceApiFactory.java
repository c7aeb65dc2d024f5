package crypto.di2;

import com.fenretia.wallet.networking.NetworkClient.NetworkClientParameters;

import app.crypto.api.CryptoMaintenanceApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CryptoMaintenanceApiFactory implements Factory<CryptoMaintenanceApi> {
  /**
   * Passes the shared client parameters to CryptoNetworkModule. A null result throws
   * NullPointerException here.
   */
  public static CryptoMaintenanceApi provideCryptoMaintenanceApi(CryptoNetworkModule instance,
      NetworkClientParameters networkClientParameters) {
    return Preconditions.checkNotNullFromProvides(instance.provideCryptoMaintenanceApi(networkClientParameters));
  }
}
