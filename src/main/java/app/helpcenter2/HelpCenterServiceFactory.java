/*
 * Dagger factory for HelpCenterService. Each get() fetches NetworkClient.NetworkClientParameters
 * from the provider and hands them to the module's provideHelpCenterService. The static
 * provideHelpCenterService can be called directly with parameters already in hand and runs the
 * same non-null check as get().
 */
package app.helpcenter2;

import com.fenretia.wallet.helpcenter.data.network.HelpCenterService;
import com.fenretia.wallet.networking.NetworkClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class HelpCenterServiceFactory implements Factory<HelpCenterService> {
  private final HelpCenterModule instance;
  private final Provider<NetworkClient.NetworkClientParameters> parametersProvider;

  public HelpCenterServiceFactory(HelpCenterModule instance, Provider<NetworkClient.NetworkClientParameters> parametersProvider) {
    this.instance = instance;
    this.parametersProvider = parametersProvider;
  }

  @Override
  public HelpCenterService get() {
    return provideHelpCenterService(instance, parametersProvider.get());
  }

  public static HelpCenterServiceFactory create(HelpCenterModule instance, Provider<NetworkClient.NetworkClientParameters> parametersProvider) {
    return new HelpCenterServiceFactory(instance, parametersProvider);
  }

  public static HelpCenterService provideHelpCenterService(HelpCenterModule instance,
      NetworkClient.NetworkClientParameters parameters) {
    // checkNotNullFromProvides rejects a null service with NullPointerException, so callers of
    // get() never receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideHelpCenterService(parameters));
  }
}
