/*
 * Builds a LoyaltyService from network client parameters and an error processor factory via
 * LoyaltyModule.provideLoyaltyService.
 */
package loyalty.di;

import com.fenretia.wallet.loyalty.data.network.LoyaltyService;
import com.fenretia.wallet.networking.NetworkClient.NetworkClientParameters;
import com.fenretia.wallet.networking.translator.ErrorProcessorFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class LoyaltyServiceFactory implements Factory<LoyaltyService> {
  /**
   * Queried on each get(), so every service instance reflects this provider's value at that
   * moment.
   */
  private final Provider<NetworkClientParameters> networkClientParametersProvider;

  /**
   * Supplies the error processor factory passed as the second argument to the module method.
   */
  private final Provider<ErrorProcessorFactory> errorProcessorFactoryProvider;

  public LoyaltyServiceFactory(Provider<NetworkClientParameters> networkClientParametersProvider,
      Provider<ErrorProcessorFactory> errorProcessorFactoryProvider) {
    this.networkClientParametersProvider = networkClientParametersProvider;
    this.errorProcessorFactoryProvider = errorProcessorFactoryProvider;
  }

  @Override
  public LoyaltyService get() {
    // Each call makes a new LoyaltyModule and fetches both inputs again; nothing is cached in this
    // factory.
    return provideLoyaltyService(new LoyaltyModule(), networkClientParametersProvider.get(), errorProcessorFactoryProvider.get());
  }

  public static LoyaltyService provideLoyaltyService(LoyaltyModule instance,
      NetworkClientParameters networkClientParameters,
      ErrorProcessorFactory errorProcessorFactory) {
    // A null return from the module makes checkNotNullFromProvides throw.
    return Preconditions.checkNotNullFromProvides(instance.provideLoyaltyService(networkClientParameters, errorProcessorFactory));
  }
}
