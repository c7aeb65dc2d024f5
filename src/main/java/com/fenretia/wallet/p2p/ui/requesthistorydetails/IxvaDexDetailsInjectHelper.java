/*
 * Places the send-money navigator on IxvaDexDetailsActivity's field, overwriting any previous
 * value.
 */
package com.fenretia.wallet.p2p.ui.requesthistorydetails;

import sendmoney.SendMoneyNavigator;

public final class IxvaDexDetailsInjectHelper {
  public static void injectNavigator(IxvaDexDetailsActivity activity, SendMoneyNavigator navigator) {
    // No null check: a null navigator is stored as it is.
    activity.sendMoneyFlow = navigator;
  }
}
