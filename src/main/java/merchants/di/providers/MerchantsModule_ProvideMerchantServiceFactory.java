package merchants.di.providers;

import com.fenretia.wallet.merchants.di.MerchantsModule;
import com.squareup.moshi.q_2;

import merchants2.MerchantsApi;
import network.retrofit.RetrofitFactory;
import ur.d;
import ur.g;

public final class MerchantsModule_ProvideMerchantServiceFactory implements d<MerchantsApi> {
  /**
   * Static and stateless; the caller passes the module, RetrofitFactory and Moshi on every call.
   */
  public static MerchantsApi proxyProvide(
      MerchantsModule instance,
      RetrofitFactory retrofitFactory,
      q_2 moshi) {
    return g.d(instance.provideMerchantsApi(retrofitFactory, moshi));
  }
}
