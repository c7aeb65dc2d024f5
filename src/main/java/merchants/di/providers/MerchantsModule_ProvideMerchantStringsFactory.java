package merchants.di.providers;

import android.content.res.Resources;

import com.fenretia.wallet.merchants.di.MerchantsModule;

import app.merchants.shared.LabelProvider;
import ur.d;
import ur.g;

public final class MerchantsModule_ProvideMerchantStringsFactory implements d<LabelProvider> {
  /**
   * Resources come from the caller; the module turns them into the LabelProvider.
   */
  public static LabelProvider proxyProvide(MerchantsModule instance, Resources resources) {
    return g.d(instance.provideResourceProvider(resources));
  }
}
