package com.fenretia.wallet.plaid.ui.addaccount.addnative;

public interface PlaidAddAccountNativeInjector {
    /**
     * Called once per activity from inject(); generatedComponent() must return an implementation.
     */
    void injectActivity(PlaidAddAccountNativeActivity activity);
}
