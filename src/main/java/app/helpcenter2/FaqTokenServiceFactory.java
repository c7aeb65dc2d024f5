package app.helpcenter2;

import com.fenretia.wallet.helpcenter.data.network.FaqTokenService;
import com.fenretia.wallet.networking.NetworkClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FaqTokenServiceFactory implements Factory<FaqTokenService> {
  /**
   * Same as the public service: the module builds the token service from the given parameters.
   */
  public static FaqTokenService provideFaqTokenService(HelpCenterModule instance,
      NetworkClient.NetworkClientParameters parameters) {
    return Preconditions.checkNotNullFromProvides(instance.provideFaqTokenService(parameters));
  }
}
