/*
 * Combines the current network client parameters and error processor factory into an API client on
 * each get().
 */
package loyalty.di;

import com.fenretia.wallet.networking.NetworkClient.NetworkClientParameters;
import com.fenretia.wallet.networking.translator.ErrorProcessorFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.promo.network.DorveNoApi;

/**
 * Yields the DorveNoApi, not a loyalty type, and builds it through
 * LoyaltyModule.provideLoyaltyApi.
 */
public final class LoyaltyClientFactory implements Factory<DorveNoApi> {
  /**
   * Queried on every get() rather than once at construction, so each built client receives
   * whatever this provider returns at that moment.
   */
  private final Provider<NetworkClientParameters> networkClientParametersProvider;

  private final Provider<ErrorProcessorFactory> errorProcessorFactoryProvider;

  public LoyaltyClientFactory(Provider<NetworkClientParameters> networkClientParametersProvider,
      Provider<ErrorProcessorFactory> errorProcessorFactoryProvider) {
    this.networkClientParametersProvider = networkClientParametersProvider;
    this.errorProcessorFactoryProvider = errorProcessorFactoryProvider;
  }

  @Override
  public DorveNoApi get() {
    // Each call makes a new LoyaltyModule and fetches both dependencies again; nothing here caches
    // the resulting client.
    return provideLoyaltyClient(new LoyaltyModule(), networkClientParametersProvider.get(), errorProcessorFactoryProvider.get());
  }

  public static DorveNoApi provideLoyaltyClient(LoyaltyModule instance,
      NetworkClientParameters networkClientParameters,
      ErrorProcessorFactory errorProcessorFactory) {
    // A null result from the module makes checkNotNullFromProvides throw instead of returning
    // null.
    return Preconditions.checkNotNullFromProvides(instance.provideLoyaltyApi(networkClientParameters, errorProcessorFactory));
  }
}
