/*
 * Sets RequestMoneyShareLinkActivity's navigator field directly, replacing any earlier value.
 */
package com.fenretia.wallet.p2p.ui.request.sharelink;

import app.navigation.Navigator;

public final class RequestMoneyShareLinkInjectHelper {
  public static void injectNavigator(RequestMoneyShareLinkActivity activity, Navigator navigator) {
    // Stored as given; a null navigator leaves dashboardFlow null.
    activity.dashboardFlow = navigator;
  }
}
