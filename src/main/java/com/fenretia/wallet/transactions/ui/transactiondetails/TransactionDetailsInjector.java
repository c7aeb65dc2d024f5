package com.fenretia.wallet.transactions.ui.transactiondetails;

/**
 * Implemented by whatever generatedComponent() returns. injectMembers calls it at most once per activity.
 */
public interface TransactionDetailsInjector {
  void inject(TransactionDetailsActivity instance);
}
