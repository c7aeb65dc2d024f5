package app.helpcenter2;

import com.fenretia.wallet.helpcenter.data.network.HelpCenterService;
import com.fenretia.wallet.networking.NetworkClient;

import ur.d;
import ur.g;

public final class HelpCenterServiceFactory implements d<HelpCenterService> {
  /**
   * The module builds the help center service from whichever network parameters are injected here.
   */
  public static HelpCenterService provideHelpCenterService(HelpCenterModule instance,
      NetworkClient.NetworkClientParameters parameters) {
    return g.d(instance.provideHelpCenterService(parameters));
  }
}
