/*
 * Supplies a CryptoMaintenanceApi from the NetworkClientParameters through
 * CryptoNetworkModule.provideCryptoMaintenanceApi. The module is held for the factory's lifetime.
 * The single dependency is fetched again on each get().
 */
package crypto.di2;

import com.fenretia.wallet.networking.NetworkClient.NetworkClientParameters;

import app.crypto.api.CryptoMaintenanceApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class CryptoMaintenanceApiFactory implements Factory<CryptoMaintenanceApi> {
  private final CryptoNetworkModule module;
  private final Provider<NetworkClientParameters> networkClientParametersProvider;

  /**
   * Shared by get() and direct callers; checkNotNullFromProvides throws NullPointerException when
   * the module returns null.
   */
  public static CryptoMaintenanceApi provideCryptoMaintenanceApi(CryptoNetworkModule instance,
      NetworkClientParameters networkClientParameters) {
    return Preconditions.checkNotNullFromProvides(instance.provideCryptoMaintenanceApi(networkClientParameters));
  }

  public CryptoMaintenanceApiFactory(CryptoNetworkModule module, Provider<NetworkClientParameters> networkClientParametersProvider) {
    this.module = module;
    this.networkClientParametersProvider = networkClientParametersProvider;
  }

  public static CryptoMaintenanceApiFactory create(CryptoNetworkModule module, Provider<NetworkClientParameters> networkClientParametersProvider) {
    return new CryptoMaintenanceApiFactory(module, networkClientParametersProvider);
  }

  @Override
  public CryptoMaintenanceApi get() {
    // Each invocation builds a new result; any reuse has to be arranged outside this factory.
    return provideCryptoMaintenanceApi(module, networkClientParametersProvider.get());
  }
}
