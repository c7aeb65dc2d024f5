package com.fenretia.wallet.plaid.ui.core;

public interface PlaidInjector {
    /**
     * Called once per activity from inject(); generatedComponent() must return an implementation.
     */
    void injectActivity(PlaidActivity activity);
}
