package com.fenretia.wallet.moneytransfer.ui;

/**
 * The object from generatedComponent() must implement this, or the cast in inject() throws.
 */
public interface MoneyTransferDetailsInjector {
    void injectActivity(MoneyTransferDetailsActivity activity);
}
