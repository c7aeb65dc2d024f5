package app.referafriend.di;

import com.fenretia.wallet.networking.NetworkClient;
import com.fenretia.wallet.networking.translator.ErrorProcessorFactory;

import referral.api.ProgramInfoApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RafErrorApiFactory implements Factory<ProgramInfoApi> {
  /**
   * The ProgramInfoApi is built by the module from the client parameters and factory; it is not
   * cached.
   */
  public static ProgramInfoApi provideErrorApi(RafModule instance,
      NetworkClient.NetworkClientParameters client, ErrorProcessorFactory factory) {
    return Preconditions.checkNotNullFromProvides(instance.provideRafApi(client, factory));
  }
}
