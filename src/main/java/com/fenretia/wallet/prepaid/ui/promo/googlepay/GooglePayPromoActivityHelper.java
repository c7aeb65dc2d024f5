/*
 * Static helper that assigns the given Navigator to the promo activity's dashboardFlow field,
 * nothing else.
 */
package com.fenretia.wallet.prepaid.ui.promo.googlepay;

import app.navigation.Navigator;

public final class GooglePayPromoActivityHelper {

  public static void injectPresenter(PrepaidCardGooglePayPromoScreenActivity activity, Navigator navigator) {
    activity.dashboardFlow = navigator;
  }
  
  
}
