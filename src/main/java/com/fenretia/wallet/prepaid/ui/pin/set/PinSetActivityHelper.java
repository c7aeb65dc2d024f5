/*
 * Static helper that writes the given Navigator into the activity's dashboardFlow field.
 */
package com.fenretia.wallet.prepaid.ui.pin.set;

import app.navigation.Navigator;

public final class PinSetActivityHelper {

  public static void injectPresenter(PrepaidCardSetPinActivity activity, Navigator navigator) {
    activity.dashboardFlow = navigator;
  }
  
  
}
