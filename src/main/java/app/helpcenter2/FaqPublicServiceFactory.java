package app.helpcenter2;

import com.fenretia.wallet.helpcenter.data.network.FaqPublicService;
import com.fenretia.wallet.networking.NetworkClient;

import ur.d;
import ur.g;

public final class FaqPublicServiceFactory implements d<FaqPublicService> {
  /**
   * The module builds the FAQ public service from the injected network parameters, passed
   * unchanged.
   */
  public static FaqPublicService provideFaqPublicService(HelpCenterModule instance,
      NetworkClient.NetworkClientParameters parameters) {
    return g.d(instance.provideFaqPublicService(parameters));
  }
}
