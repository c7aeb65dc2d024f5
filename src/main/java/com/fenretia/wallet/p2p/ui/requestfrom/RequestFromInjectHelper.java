/*
 * Writes the send-money navigator into RequestFromActivity's field, replacing any earlier value.
 */
package com.fenretia.wallet.p2p.ui.requestfrom;

import sendmoney.SendMoneyNavigator;

public final class RequestFromInjectHelper {
  public static void injectNavigator(RequestFromActivity activity, SendMoneyNavigator navigator) {
    // Stored without checks; passing null leaves sendMoneyFlow null.
    activity.sendMoneyFlow = navigator;
  }
}
