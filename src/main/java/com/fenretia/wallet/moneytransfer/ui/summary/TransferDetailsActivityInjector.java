package com.fenretia.wallet.moneytransfer.ui.summary;

/**
 * Injects the dependencies of {@link MoneyTransferTransferDetailsActivity}.
 */
public interface TransferDetailsActivityInjector {
  /**
   * Called at most once per activity, since SummaryHiltActivity.inject guards the call with its
   * injected flag.
   */
  void inject(MoneyTransferTransferDetailsActivity activity);
}
