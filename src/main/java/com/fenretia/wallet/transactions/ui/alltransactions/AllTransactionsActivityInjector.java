package com.fenretia.wallet.transactions.ui.alltransactions;

/**
 * The object returned by generatedComponent() must implement this, or the cast in injectActivity throws.
 */
public interface AllTransactionsActivityInjector {
    void inject(AllTransactionsActivity activity);
}
