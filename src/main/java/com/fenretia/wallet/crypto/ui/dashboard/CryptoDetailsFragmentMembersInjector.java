/*
 * Static setters that each write one injected navigator straight into a CryptoDetailsFragment
 * field, with no checks on the value.
 */
package com.fenretia.wallet.crypto.ui.dashboard;

import app.navigation.Navigator;

import kyc.navigation.TaldaVikNavigator;

public final class CryptoDetailsFragmentMembersInjector {
  public static void injectPresenter(
      CryptoDetailsFragment instance, Navigator dashboardFlow) {
    // The Navigator argument lands in dashboardFlow, even though the method is named
    // injectPresenter.
    instance.dashboardFlow = dashboardFlow;
  }

  /**
   * Stores the taldaVikNavigator argument into the taldaVik field.
   */
  public static void injectViewModelFactory(
      CryptoDetailsFragment instance, TaldaVikNavigator taldaVikNavigator) {
    instance.taldaVik = taldaVikNavigator;
  }
}
