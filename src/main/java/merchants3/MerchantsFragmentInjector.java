package merchants3;

import com.fenretia.wallet.merchants.ui.MerchantsFragment;

/**
 * What generatedComponent() returns is cast to this type in MerchantsCydeTo.inject(), so it must implement
 * it.
 */
public interface MerchantsFragmentInjector {
    void inject(MerchantsFragment merchantsFragment);
}
