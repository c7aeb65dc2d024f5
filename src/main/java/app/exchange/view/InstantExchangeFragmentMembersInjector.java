/*
 * Static helpers that write dependencies straight into the instant-exchange fragment's fields.
 * Because they run from another package, those fields must be public.
 */
package app.exchange.view;

import kyc.navigation.SearchPermissionLauncher;

import app.navigation.Navigator;

import com.fenretia.wallet.exchange.ui.instant.InstantExchangeFragment;

public final class InstantExchangeFragmentMembersInjector {

  public static void injectDashboardFlow(
      InstantExchangeFragment instance, Navigator navigator) {
    // The field named dashboardFlow receives a Navigator; it is overwritten with no null check.
    instance.dashboardFlow = navigator;
  }

  public static void injectRiskFlow(
      InstantExchangeFragment instance, SearchPermissionLauncher searchPermissionLauncher) {
    instance.riskFlow = searchPermissionLauncher;
  }
}
