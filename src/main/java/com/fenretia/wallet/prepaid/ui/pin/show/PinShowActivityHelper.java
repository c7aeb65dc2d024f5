/*
 * Static helper that puts the given Navigator into the activity's dashboardFlow field.
 */
package com.fenretia.wallet.prepaid.ui.pin.show;

import app.navigation.Navigator;

public final class PinShowActivityHelper {

  public static void injectPresenter(PrepaidCardShowPinActivity activity, Navigator navigator) {
    activity.dashboardFlow = navigator;
  }
  
  
}
