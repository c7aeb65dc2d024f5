package com.fenretia.wallet.moneytransfer.ui.webview.status;

public interface MoneyTransferFailedInjector {
  /**
   * The object generatedComponent() returns must implement this, or the injection cast fails.
   */
  void inject(MoneyTransferFailedActivity activity);
}
