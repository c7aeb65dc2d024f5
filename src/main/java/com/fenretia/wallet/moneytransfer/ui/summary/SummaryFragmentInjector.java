package com.fenretia.wallet.moneytransfer.ui.summary;

/**
 * Injects the dependencies of {@link MoneyTransferSummaryFragment}.
 */
public interface SummaryFragmentInjector {
  /**
   * Called from SummaryCydeTo.inject with the fragment cast to MoneyTransferSummaryFragment.
   */
  void inject(MoneyTransferSummaryFragment fragment);
}
