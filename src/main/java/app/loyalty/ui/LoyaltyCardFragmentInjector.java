package app.loyalty.ui;

import com.fenretia.wallet.loyalty.ui.dashboardcard.LoyaltyCardFragment;

/**
 * Entry point of the fragment component that injects {@link LoyaltyCardFragment}.
 */
public interface LoyaltyCardFragmentInjector {
  /**
   * Injects the members of the given fragment.
   */
  void injectFragment(LoyaltyCardFragment loyaltyCardFragment);
}
