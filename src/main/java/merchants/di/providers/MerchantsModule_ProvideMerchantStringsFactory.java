package merchants.di.providers;

import android.content.res.Resources;

import com.fenretia.wallet.merchants.di.MerchantsModule;

import app.merchants.shared.LabelProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MerchantsModule_ProvideMerchantStringsFactory implements Factory<LabelProvider> {
  /**
   * Resources come from the caller; the module turns them into the LabelProvider.
   */
  public static LabelProvider proxyProvide(MerchantsModule instance, Resources resources) {
    return Preconditions.checkNotNullFromProvides(instance.provideResourceProvider(resources));
  }
}
