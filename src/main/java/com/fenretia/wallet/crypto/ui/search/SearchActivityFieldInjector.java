/*
 * Sets the dashboardFlow and taldaVik fields of a CryptoSearchActivity, one static method per
 * field.
 */
package com.fenretia.wallet.crypto.ui.search;

import kyc.navigation.TaldaVikNavigator;
import app.navigation.Navigator;

public final class SearchActivityFieldInjector {

  /**
   * Assigns the given Navigator to dashboardFlow as passed.
   */
  public static void injectViewModel(CryptoSearchActivity instance, Navigator viewModel) {
    instance.dashboardFlow = viewModel;
  }

  public static void injectEvents(CryptoSearchActivity instance, TaldaVikNavigator events) {
    // Stores the given TaldaVikNavigator in events, unchecked.
    instance.taldaVik = events;
  }

}
