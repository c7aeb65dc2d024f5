/*
 * Dagger factory for FaqTokenService. The stored provider yields
 * NetworkClient.NetworkClientParameters on each get(), and the module's provideFaqTokenService
 * turns them into the service. Nothing is built at construction; create only wraps the two
 * arguments.
 */
package app.helpcenter2;

import com.fenretia.wallet.helpcenter.data.network.FaqTokenService;
import com.fenretia.wallet.networking.NetworkClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FaqTokenServiceFactory implements Factory<FaqTokenService> {
  private final HelpCenterModule instance;
  private final Provider<NetworkClient.NetworkClientParameters> parametersProvider;

  public FaqTokenServiceFactory(HelpCenterModule instance, Provider<NetworkClient.NetworkClientParameters> parametersProvider) {
    this.instance = instance;
    this.parametersProvider = parametersProvider;
  }

  @Override
  public FaqTokenService get() {
    return provideFaqTokenService(instance, parametersProvider.get());
  }

  public static FaqTokenServiceFactory create(HelpCenterModule instance, Provider<NetworkClient.NetworkClientParameters> parametersProvider) {
    return new FaqTokenServiceFactory(instance, parametersProvider);
  }

  public static FaqTokenService provideFaqTokenService(HelpCenterModule instance,
      NetworkClient.NetworkClientParameters parameters) {
    // A null token service from the module fails here with NullPointerException rather than being
    // returned.
    return Preconditions.checkNotNullFromProvides(instance.provideFaqTokenService(parameters));
  }
}
