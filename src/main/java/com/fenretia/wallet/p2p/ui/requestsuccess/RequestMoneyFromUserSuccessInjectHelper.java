/*
 * Sets RequestMoneyFromUserSuccessActivity's dashboard navigator field directly, replacing
 * whatever value it held before.
 */
package com.fenretia.wallet.p2p.ui.requestsuccess;

import app.navigation.Navigator;

public final class RequestMoneyFromUserSuccessInjectHelper {
  public static void injectNavigator(RequestMoneyFromUserSuccessActivity activity, Navigator navigator) {
    // Assigned as given, so a null navigator leaves dashboardFlow null.
    activity.dashboardFlow = navigator;
  }
}
