/*
 * Supplies the MerchantsApi binding. get() resolves the RetrofitFactory and Moshi providers and
 * passes both, with the module, to proxyProvide(), which calls provideMerchantsApi(). Nothing is
 * cached, so every get() asks the module again.
 */
package merchants.di.providers;

import com.fenretia.wallet.merchants.di.MerchantsModule;
import com.squareup.moshi.Moshi;

import merchants2.MerchantsApi;
import network.retrofit.RetrofitFactory;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Preconditions;

public final class MerchantsModule_ProvideMerchantServiceFactory implements Factory<MerchantsApi> {
  private final MerchantsModule module;
  private final Provider<RetrofitFactory> retrofitFactoryProvider;
  private final Provider<Moshi> moshiProvider;

  public MerchantsModule_ProvideMerchantServiceFactory(MerchantsModule module, Provider<RetrofitFactory> retrofitFactoryProvider, Provider<Moshi> moshiProvider) {
    this.module = module;
    this.retrofitFactoryProvider = retrofitFactoryProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public MerchantsApi get() {
    // Both providers are resolved on every call, the retrofit factory first and then Moshi.
    return proxyProvide(module, retrofitFactoryProvider.get(), moshiProvider.get());
  }

  public static MerchantsModule_ProvideMerchantServiceFactory create(MerchantsModule module, Provider<RetrofitFactory> retrofitFactoryProvider, Provider<Moshi> moshiProvider) {
    return new MerchantsModule_ProvideMerchantServiceFactory(module, retrofitFactoryProvider, moshiProvider);
  }

  public static MerchantsApi proxyProvide(
      MerchantsModule instance,
      RetrofitFactory retrofitFactory,
      Moshi moshi) {
    // A null result from the module fails here with an exception instead of reaching the injection
    // site.
    return Preconditions.checkNotNullFromProvides(instance.provideMerchantsApi(retrofitFactory, moshi));
  }
}
