/*
 * Dagger factory whose input and output are both NetworkClient.NetworkClientParameters. get()
 * takes parameters from the provider and returns what the module's provideMyCasesNetworkParameters
 * makes of them. Its output matches the parameter type that FaqPublicServiceFactory,
 * FaqTokenServiceFactory and HelpCenterServiceFactory take, so it can act as their parameters
 * provider.
 */
package app.helpcenter2;

import com.fenretia.wallet.networking.NetworkClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class NetworkConfigFactory implements Factory<NetworkClient.NetworkClientParameters> {
  private final HelpCenterModule instance;
  private final Provider<NetworkClient.NetworkClientParameters> networkClientParametersProvider;

  public NetworkConfigFactory(HelpCenterModule instance, Provider<NetworkClient.NetworkClientParameters> networkClientParametersProvider) {
    this.instance = instance;
    this.networkClientParametersProvider = networkClientParametersProvider;
  }

  @Override
  public NetworkClient.NetworkClientParameters get() {
    return provideNetworkConfig(instance, networkClientParametersProvider.get());
  }

  public static NetworkConfigFactory create(HelpCenterModule instance, Provider<NetworkClient.NetworkClientParameters> networkClientParametersProvider) {
    return new NetworkConfigFactory(instance, networkClientParametersProvider);
  }

  public static NetworkClient.NetworkClientParameters provideNetworkConfig(
      HelpCenterModule instance, NetworkClient.NetworkClientParameters networkClientParameters) {
    // A null result from the module ends in NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideMyCasesNetworkParameters(networkClientParameters));
  }
}
