package merchants.di.providers;

import com.fenretia.wallet.merchants.di.MerchantsModule;
import com.squareup.moshi.Moshi;

import merchants2.MerchantsApi;
import network.retrofit.RetrofitFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MerchantsModule_ProvideMerchantServiceFactory implements Factory<MerchantsApi> {
  /**
   * Static and stateless; the caller passes the module, RetrofitFactory and Moshi on every call.
   */
  public static MerchantsApi proxyProvide(
      MerchantsModule instance,
      RetrofitFactory retrofitFactory,
      Moshi moshi) {
    return Preconditions.checkNotNullFromProvides(instance.provideMerchantsApi(retrofitFactory, moshi));
  }
}
