package com.fenretia.wallet.moneytransfer.ui.webview.status;

import app.navigation.Navigator;

/**
 * Sets the injected navigator field of {@link MoneyTransferFailedActivity}.
 */
public final class MoneyTransferFailedFieldInjector {

  /**
   * Assigns the given navigator as is, with no null check.
   */
  public static void setDependency(MoneyTransferFailedActivity activity, 
      Navigator navigator) {
    activity.navigator = navigator;
  }
}
