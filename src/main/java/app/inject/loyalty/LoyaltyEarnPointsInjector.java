package app.inject.loyalty;

import com.fenretia.wallet.loyalty.ui.earn.LoyaltyEarnPointsFragment;

/**
 * inject() casts the result of generatedComponent() to this, so that object must implement it.
 */
public interface LoyaltyEarnPointsInjector {
    void inject(LoyaltyEarnPointsFragment fragment);
}
