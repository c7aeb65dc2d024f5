/*
 * Returns an AuthApi made by the module's provideCardApi. Its inputs are the RetrofitFactory and
 * Moshi drawn from the providers each time get() runs, and nothing is cached between calls.
 */
package activation.di;

import com.fenretia.wallet.activation.di.ActivationModule;

import activation.api.AuthApi;

import network.retrofit.RetrofitFactory;

import com.squareup.moshi.Moshi;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Preconditions;

public final class ActivationHttpServiceFactory implements Factory<AuthApi> {
  private final ActivationModule instance;
  /**
   * Both providers stay unresolved until get(), so constructing the factory asks neither of them
   * for anything.
   */
  private final Provider<RetrofitFactory> retrofitFactoryProvider;
  private final Provider<Moshi> moshiProvider;

  public ActivationHttpServiceFactory(ActivationModule instance, Provider<RetrofitFactory> retrofitFactoryProvider, Provider<Moshi> moshiProvider) {
    this.instance = instance;
    this.retrofitFactoryProvider = retrofitFactoryProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public AuthApi get() {
    return provideCardApi(instance, retrofitFactoryProvider.get(), moshiProvider.get());
  }

  public static ActivationHttpServiceFactory create(ActivationModule instance, Provider<RetrofitFactory> retrofitFactoryProvider, Provider<Moshi> moshiProvider) {
    return new ActivationHttpServiceFactory(instance, retrofitFactoryProvider, moshiProvider);
  }

  /**
   * A null from provideCardApi becomes a NullPointerException; non-null values are returned
   * untouched.
   */
  public static AuthApi provideCardApi(ActivationModule instance, RetrofitFactory retrofitFactory,
      Moshi moshi) {
    return Preconditions.checkNotNullFromProvides(instance.provideCardApi(retrofitFactory, moshi));
  }
}
