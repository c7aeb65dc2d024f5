/*
 * Dagger factory that supplies a FragmentProvider by calling the module's
 * provideMerchantsViewModel() on each get(). It holds only the module and caches nothing.
 */
package merchants.di.providers;

import com.fenretia.wallet.merchants.di.MerchantsModule;

import app.merchants.shared.FragmentProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MerchantsModule_ProvideMerchantRepositoryFactory implements Factory<FragmentProvider> {
  private final MerchantsModule module;

  public MerchantsModule_ProvideMerchantRepositoryFactory(MerchantsModule module) {
    this.module = module;
  }

  @Override
  public FragmentProvider get() {
    return proxyProvide(module);
  }

  public static MerchantsModule_ProvideMerchantRepositoryFactory create(MerchantsModule module) {
    return new MerchantsModule_ProvideMerchantRepositoryFactory(module);
  }

  public static FragmentProvider proxyProvide(MerchantsModule instance) {
    // checkNotNullFromProvides throws if the module method returns null, so callers never receive
    // null from this binding.
    return Preconditions.checkNotNullFromProvides(instance.provideMerchantsViewModel());
  }
}
