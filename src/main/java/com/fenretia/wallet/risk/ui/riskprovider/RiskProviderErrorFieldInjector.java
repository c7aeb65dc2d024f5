/*
 * Static helper whose injectNavigator stores the given Navigator in the activity's dashboardFlow
 * field.
 */
package com.fenretia.wallet.risk.ui.riskprovider;

import app.navigation.Navigator;

public final class RiskProviderErrorFieldInjector {

  public static void injectNavigator(RiskProviderErrorActivity instance, Navigator navigator) {
    instance.dashboardFlow = navigator;
  }
}
