/*
 * Supplies a LabelProvider by passing the Resources from its provider to the module's
 * provideResourceProvider(); get() repeats this on every call.
 */
package merchants.di.providers;

import android.content.res.Resources;

import com.fenretia.wallet.merchants.di.MerchantsModule;

import app.merchants.shared.LabelProvider;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Preconditions;

public final class MerchantsModule_ProvideMerchantStringsFactory implements Factory<LabelProvider> {
  private final MerchantsModule module;
  private final Provider<Resources> resourcesProvider;

  public MerchantsModule_ProvideMerchantStringsFactory(MerchantsModule module, Provider<Resources> resourcesProvider) {
    this.module = module;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public LabelProvider get() {
    // Resources is resolved on each call, so the value is whatever the provider returns at that
    // moment.
    return proxyProvide(module, resourcesProvider.get());
  }

  public static MerchantsModule_ProvideMerchantStringsFactory create(MerchantsModule module, Provider<Resources> resourcesProvider) {
    return new MerchantsModule_ProvideMerchantStringsFactory(module, resourcesProvider);
  }

  public static LabelProvider proxyProvide(MerchantsModule instance, Resources resources) {
    // The module method's result is checked for null and rejected with an exception, so a null
    // label provider never leaves this factory.
    return Preconditions.checkNotNullFromProvides(instance.provideResourceProvider(resources));
  }
}
