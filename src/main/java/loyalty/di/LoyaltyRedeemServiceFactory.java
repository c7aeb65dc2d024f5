/*
 * Builds a LoyaltyRedeemService from network client parameters and an error processor factory via
 * LoyaltyModule.provideLoyaltyRedeemService.
 */
package loyalty.di;

import com.fenretia.wallet.loyalty.data.network.LoyaltyRedeemService;
import com.fenretia.wallet.networking.NetworkClient.NetworkClientParameters;
import com.fenretia.wallet.networking.translator.ErrorProcessorFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class LoyaltyRedeemServiceFactory implements Factory<LoyaltyRedeemService> {
  /**
   * Read on each get(), so the service is built from whatever parameters this provider returns at
   * that moment.
   */
  private final Provider<NetworkClientParameters> networkClientParametersProvider;

  /**
   * Supplies the error processor factory passed as the second argument to
   * provideLoyaltyRedeemService.
   */
  private final Provider<ErrorProcessorFactory> errorProcessorFactoryProvider;

  public LoyaltyRedeemServiceFactory(
      Provider<NetworkClientParameters> networkClientParametersProvider,
      Provider<ErrorProcessorFactory> errorProcessorFactoryProvider) {
    this.networkClientParametersProvider = networkClientParametersProvider;
    this.errorProcessorFactoryProvider = errorProcessorFactoryProvider;
  }

  @Override
  public LoyaltyRedeemService get() {
    // A new module is created and both dependencies are fetched on every call; this factory keeps
    // no instance between calls.
    return provideRedeemService(new LoyaltyModule(), networkClientParametersProvider.get(), errorProcessorFactoryProvider.get());
  }

  public static LoyaltyRedeemService provideRedeemService(LoyaltyModule instance,
      NetworkClientParameters networkClientParameters,
      ErrorProcessorFactory errorProcessorFactory) {
    // checkNotNullFromProvides turns a null result from the module into an exception.
    return Preconditions.checkNotNullFromProvides(instance.provideLoyaltyRedeemService(networkClientParameters, errorProcessorFactory));
  }
}
