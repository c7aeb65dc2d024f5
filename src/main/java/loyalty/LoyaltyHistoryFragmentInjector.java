package loyalty;

import com.fenretia.wallet.loyalty.ui.history.LoyaltyHistoryFragment;

/**
 * Injects the LoyaltyHistoryFragment.
 */
public interface LoyaltyHistoryFragmentInjector {

    /**
     * inject() casts generatedComponent() to this type and calls this method with this fragment.
     */
    void injectLoyaltyHistoryFragment(LoyaltyHistoryFragment fragment);

}
