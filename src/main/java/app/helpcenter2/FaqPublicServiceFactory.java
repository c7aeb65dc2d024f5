/*
 * Dagger factory for FaqPublicService. get() takes NetworkClient.NetworkClientParameters from its
 * provider, passes them to the module's provideFaqPublicService, and returns the service after a
 * non-null check. The constructor and create only store the module and the provider; no service is
 * built until get() or provideFaqPublicService is called.
 */
package app.helpcenter2;

import com.fenretia.wallet.helpcenter.data.network.FaqPublicService;
import com.fenretia.wallet.networking.NetworkClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FaqPublicServiceFactory implements Factory<FaqPublicService> {
  private final HelpCenterModule instance;
  private final Provider<NetworkClient.NetworkClientParameters> parametersProvider;

  public FaqPublicServiceFactory(HelpCenterModule instance, Provider<NetworkClient.NetworkClientParameters> parametersProvider) {
    this.instance = instance;
    this.parametersProvider = parametersProvider;
  }

  @Override
  public FaqPublicService get() {
    return provideFaqPublicService(instance, parametersProvider.get());
  }

  public static FaqPublicServiceFactory create(HelpCenterModule instance, Provider<NetworkClient.NetworkClientParameters> parametersProvider) {
    return new FaqPublicServiceFactory(instance, parametersProvider);
  }

  public static FaqPublicService provideFaqPublicService(HelpCenterModule instance,
      NetworkClient.NetworkClientParameters parameters) {
    // checkNotNullFromProvides turns a null service from the module into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideFaqPublicService(parameters));
  }
}
