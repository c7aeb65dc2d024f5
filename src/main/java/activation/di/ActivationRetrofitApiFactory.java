/*
 * Supplies TwoFactorSetupApi objects. get() takes a RetrofitFactory and Moshi from the providers
 * and routes them through the static provideRetrofitApi, which calls the module's
 * provideTwoFactorSetupApi.
 */
package activation.di;

import com.fenretia.wallet.activation.di.ActivationModule;

import activation.api.TwoFactorSetupApi;

import network.retrofit.RetrofitFactory;

import com.squareup.moshi.Moshi;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Preconditions;

public final class ActivationRetrofitApiFactory implements Factory<TwoFactorSetupApi> {
  private final ActivationModule instance;
  /**
   * Asked anew on each get() call, so the factory holds no RetrofitFactory of its own.
   */
  private final Provider<RetrofitFactory> retrofitFactoryProvider;
  private final Provider<Moshi> moshiProvider;

  public ActivationRetrofitApiFactory(ActivationModule instance, Provider<RetrofitFactory> retrofitFactoryProvider, Provider<Moshi> moshiProvider) {
    this.instance = instance;
    this.retrofitFactoryProvider = retrofitFactoryProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public TwoFactorSetupApi get() {
    return provideRetrofitApi(instance, retrofitFactoryProvider.get(), moshiProvider.get());
  }

  public static ActivationRetrofitApiFactory create(ActivationModule instance, Provider<RetrofitFactory> retrofitFactoryProvider, Provider<Moshi> moshiProvider) {
    return new ActivationRetrofitApiFactory(instance, retrofitFactoryProvider, moshiProvider);
  }

  /**
   * Delegates to provideTwoFactorSetupApi on the module, not to a module method named
   * provideRetrofitApi. A null result throws NullPointerException.
   */
  public static TwoFactorSetupApi provideRetrofitApi(ActivationModule instance,
      RetrofitFactory retrofitFactory, Moshi moshi) {
    return Preconditions.checkNotNullFromProvides(instance.provideTwoFactorSetupApi(retrofitFactory, moshi));
  }
}
