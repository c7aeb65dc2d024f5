/*
 * Produces PinApi instances. get() resolves a RetrofitFactory and Moshi and passes them, via the
 * static provideActivationService, to the module's provideActivationApi.
 */
package activation.di;

import com.fenretia.wallet.activation.di.ActivationModule;

import activation.api.PinApi;

import network.retrofit.RetrofitFactory;

import com.squareup.moshi.Moshi;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Preconditions;

public final class ActivationServiceFactory implements Factory<PinApi> {
  private final ActivationModule instance;
  private final Provider<RetrofitFactory> retrofitFactoryProvider;
  private final Provider<Moshi> moshiProvider;

  public ActivationServiceFactory(ActivationModule instance, Provider<RetrofitFactory> retrofitFactoryProvider, Provider<Moshi> moshiProvider) {
    this.instance = instance;
    this.retrofitFactoryProvider = retrofitFactoryProvider;
    this.moshiProvider = moshiProvider;
  }

  /**
   * Fresh provider lookups happen on every call; the factory stores no PinApi.
   */
  @Override
  public PinApi get() {
    return provideActivationService(instance, retrofitFactoryProvider.get(), moshiProvider.get());
  }

  public static ActivationServiceFactory create(ActivationModule instance, Provider<RetrofitFactory> retrofitFactoryProvider, Provider<Moshi> moshiProvider) {
    return new ActivationServiceFactory(instance, retrofitFactoryProvider, moshiProvider);
  }

  /**
   * Calls the module's provideActivationApi, whose name differs from this method's. A null return
   * is turned into a NullPointerException by checkNotNullFromProvides.
   */
  public static PinApi provideActivationService(ActivationModule instance,
      RetrofitFactory retrofitFactory, Moshi moshi) {
    return Preconditions.checkNotNullFromProvides(instance.provideActivationApi(retrofitFactory, moshi));
  }
}
