package app.helpcenter2;

import com.fenretia.wallet.helpcenter.data.network.HelpCenterService;
import com.fenretia.wallet.networking.NetworkClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HelpCenterServiceFactory implements Factory<HelpCenterService> {
  /**
   * The module builds the help center service from whichever network parameters are injected here.
   */
  public static HelpCenterService provideHelpCenterService(HelpCenterModule instance,
      NetworkClient.NetworkClientParameters parameters) {
    return Preconditions.checkNotNullFromProvides(instance.provideHelpCenterService(parameters));
  }
}
