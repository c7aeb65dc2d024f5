/*
 * Assigns a WebNavigator to a LoyaltySpendPointsFragment's webViewFlow field through the static
 * setPresenter method.
 */
package app.loyalty.spend;

import com.fenretia.wallet.loyalty.ui.spend.LoyaltySpendPointsFragment;

import welsavik.WebNavigator;

public final class LoyaltySpendPointsFragmentBinder {
	public static void setPresenter(LoyaltySpendPointsFragment fragment, WebNavigator navigator) {
		fragment.webViewFlow = navigator;
	}
}
