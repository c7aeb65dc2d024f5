/*
 * Static setter that assigns a Navigator straight into the loyalty-card fragment's public field
 * named dashboardFlow, with no null check.
 */
package app.loyalty.ui;

import app.navigation.Navigator;

import com.fenretia.wallet.loyalty.ui.dashboardcard.LoyaltyCardFragment;

public final class LoyaltyCardFragmentMembersInjector {

  public static void injectDashboardFlow(
      LoyaltyCardFragment instance, Navigator navigator) {
    instance.dashboardFlow = navigator;
  }
}
