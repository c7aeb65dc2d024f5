/*
 * Supplies a ProgramInfoApi built by RafModule.provideRafApi. Each get call reads the network
 * client parameters and the ErrorProcessorFactory from their providers and passes them to the
 * static provideErrorApi. provideErrorApi rejects a null result through checkNotNullFromProvides.
 * create is the static way to build the factory from the module and the two providers.
 */
package app.referafriend.di;

import com.fenretia.wallet.networking.NetworkClient;
import com.fenretia.wallet.networking.translator.ErrorProcessorFactory;

import referral.api.ProgramInfoApi;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Preconditions;

public final class RafErrorApiFactory implements Factory<ProgramInfoApi> {
  private final RafModule instance;
  private final Provider<NetworkClient.NetworkClientParameters> clientProvider;
  private final Provider<ErrorProcessorFactory> factoryProvider;

  public RafErrorApiFactory(RafModule instance, Provider<NetworkClient.NetworkClientParameters> clientProvider, Provider<ErrorProcessorFactory> factoryProvider) {
    this.instance = instance;
    this.clientProvider = clientProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public ProgramInfoApi get() {
    // Values are fetched when get is called, so the providers decide whether repeated calls see
    // the same inputs.
    return provideErrorApi(instance, clientProvider.get(), factoryProvider.get());
  }

  public static RafErrorApiFactory create(RafModule instance, Provider<NetworkClient.NetworkClientParameters> clientProvider, Provider<ErrorProcessorFactory> factoryProvider) {
    return new RafErrorApiFactory(instance, clientProvider, factoryProvider);
  }

  public static ProgramInfoApi provideErrorApi(RafModule instance,
      NetworkClient.NetworkClientParameters client, ErrorProcessorFactory factory) {
    return Preconditions.checkNotNullFromProvides(instance.provideRafApi(client, factory));
  }
}
