package com.fenretia.wallet.moneytransfer.ui.webview;

/**
 * Injects the dependencies of {@link MoneyTransferActivity}.
 */
public interface MoneyTransferActivityInjector {
  /**
   * Called at most once per activity from WebViewHiltActivity.inject.
   */
  void inject(MoneyTransferActivity activity);
}
