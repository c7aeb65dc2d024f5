/*
 * Static setter that assigns an injected WebNavigator to a MoneyTransferSummaryFragment's
 * webViewFlow field.
 */
package com.fenretia.wallet.moneytransfer.ui.summary;

import welsavik.WebNavigator;

public final class SummaryFragmentFields {
  public static void setFragmentModel(MoneyTransferSummaryFragment instance,
      WebNavigator webViewFlow) {
    instance.webViewFlow = webViewFlow;
  }
}
