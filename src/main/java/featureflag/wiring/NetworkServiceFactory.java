/*
 * Offers a static helper that asks FeatureFlagProviders to build a CustomerContextApi from network
 * parameters, then passes the result through Factories.checkNotNull before returning it.
 */
package featureflag.wiring;

import com.fenretia.wallet.networking.NetworkClient;

import taldaria.CustomerContextApi;

import inject.Factories;
import inject.Factory;

public final class NetworkServiceFactory implements Factory<CustomerContextApi> {
  public static CustomerContextApi provideNetworkClient(
      FeatureFlagProviders instance, NetworkClient.NetworkClientParameters parameters) {
    return Factories.checkNotNull(instance.createApiService(parameters));
  }
}
