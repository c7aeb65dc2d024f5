/*
 * Builds ScaApi instances through the module's provideScaApi. It uses a RetrofitFactory and Moshi
 * freshly obtained from their providers on every get() call and rejects null results.
 */
package activation.di;

import com.fenretia.wallet.activation.di.ActivationModule;

import activation.api.ScaApi;

import network.retrofit.RetrofitFactory;

import com.squareup.moshi.Moshi;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Preconditions;

public final class ActivationMoshiServiceFactory implements Factory<ScaApi> {
  private final ActivationModule instance;
  private final Provider<RetrofitFactory> retrofitFactoryProvider;
  private final Provider<Moshi> moshiProvider;

  public ActivationMoshiServiceFactory(ActivationModule instance, Provider<RetrofitFactory> retrofitFactoryProvider, Provider<Moshi> moshiProvider) {
    this.instance = instance;
    this.retrofitFactoryProvider = retrofitFactoryProvider;
    this.moshiProvider = moshiProvider;
  }

  /**
   * Nothing is memoized, so repeated calls repeat the provider lookups and the module call.
   */
  @Override
  public ScaApi get() {
    return provideScaApi(instance, retrofitFactoryProvider.get(), moshiProvider.get());
  }

  public static ActivationMoshiServiceFactory create(ActivationModule instance, Provider<RetrofitFactory> retrofitFactoryProvider, Provider<Moshi> moshiProvider) {
    return new ActivationMoshiServiceFactory(instance, retrofitFactoryProvider, moshiProvider);
  }

  /**
   * Static form for callers that already have the RetrofitFactory and Moshi. Throws
   * NullPointerException when the module returns null.
   */
  public static ScaApi provideScaApi(ActivationModule instance, RetrofitFactory retrofitFactory,
      Moshi moshi) {
    return Preconditions.checkNotNullFromProvides(instance.provideScaApi(retrofitFactory, moshi));
  }
}
