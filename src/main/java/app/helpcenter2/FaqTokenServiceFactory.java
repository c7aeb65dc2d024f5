package app.helpcenter2;

import com.fenretia.wallet.helpcenter.data.network.FaqTokenService;
import com.fenretia.wallet.networking.NetworkClient;

import ur.d;
import ur.g;

public final class FaqTokenServiceFactory implements d<FaqTokenService> {
  /**
   * Same as the public service: the module builds the token service from the given parameters.
   */
  public static FaqTokenService provideFaqTokenService(HelpCenterModule instance,
      NetworkClient.NetworkClientParameters parameters) {
    return g.d(instance.provideFaqTokenService(parameters));
  }
}
