package app.helpcenter2;

import com.fenretia.wallet.helpcenter.data.network.FaqPublicService;
import com.fenretia.wallet.networking.NetworkClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FaqPublicServiceFactory implements Factory<FaqPublicService> {
  /**
   * The module builds the FAQ public service from the injected network parameters, passed
   * unchanged.
   */
  public static FaqPublicService provideFaqPublicService(HelpCenterModule instance,
      NetworkClient.NetworkClientParameters parameters) {
    return Preconditions.checkNotNullFromProvides(instance.provideFaqPublicService(parameters));
  }
}
