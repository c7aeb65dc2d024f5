package com.fenretia.wallet.plaid.ui.accountaddedsuccessfully;

public interface AccountAddedSuccessfullyInjector {
    /**
     * Called once per activity from inject(); generatedComponent() must return an implementation.
     */
    void injectActivity(PlaidBankAccountAddedSuccessfullyActivity activity);
}
