package merchants.di.providers;

import com.fenretia.wallet.merchants.di.MerchantsModule;

import app.merchants.shared.FragmentProvider;
import ur.d;
import ur.g;

public final class MerchantsModule_ProvideMerchantRepositoryFactory implements d<FragmentProvider> {
  /**
   * Despite the class name, this returns provideMerchantsViewModel() typed as FragmentProvider.
   */
  public static FragmentProvider proxyProvide(MerchantsModule instance) {
    return g.d(instance.provideMerchantsViewModel());
  }
}
