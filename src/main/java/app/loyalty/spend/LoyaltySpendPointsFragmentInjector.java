package app.loyalty.spend;

import com.fenretia.wallet.loyalty.ui.spend.LoyaltySpendPointsFragment;

/**
 * The object returned by generatedComponent() must implement this, or the cast in injectFragment fails.
 */
public interface LoyaltySpendPointsFragmentInjector {
	void injectLoyaltySpendPointsFragment(LoyaltySpendPointsFragment loyaltySpendPointsFragment);
}
