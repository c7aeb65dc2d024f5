/*
 * Supplies a CryptoSetupApi by giving the NetworkClientParameters to
 * CryptoNetworkModule.provideCryptoSetupApi. The single dependency is resolved on every get(), and
 * the result is not cached.
 */
package crypto.di2;

import com.fenretia.wallet.networking.NetworkClient.NetworkClientParameters;

import app.crypto.api.CryptoSetupApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class CryptoSetupApiFactory implements Factory<CryptoSetupApi> {
  private final CryptoNetworkModule module;
  private final Provider<NetworkClientParameters> networkClientParametersProvider;

  /**
   * checkNotNullFromProvides throws NullPointerException when the module returns null, rather than
   * injecting it.
   */
  public static CryptoSetupApi provideCryptoSetupApi(CryptoNetworkModule instance,
      NetworkClientParameters networkClientParameters) {
    return Preconditions.checkNotNullFromProvides(instance.provideCryptoSetupApi(networkClientParameters));
  }

  public CryptoSetupApiFactory(CryptoNetworkModule module, Provider<NetworkClientParameters> networkClientParametersProvider) {
    this.module = module;
    this.networkClientParametersProvider = networkClientParametersProvider;
  }

  public static CryptoSetupApiFactory create(CryptoNetworkModule module, Provider<NetworkClientParameters> networkClientParametersProvider) {
    return new CryptoSetupApiFactory(module, networkClientParametersProvider);
  }

  @Override
  public CryptoSetupApi get() {
    // Resolves the parameters and builds a new result on each call.
    return provideCryptoSetupApi(module, networkClientParametersProvider.get());
  }
}
