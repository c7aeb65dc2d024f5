package com.fenretia.wallet.plaid.ui.accountaddedsuccessfully;

public interface AccountAddedSuccessfullyInjector {
    /**
     * Called once per activity from inject(); yM() must return an implementation.
     */
    void injectActivity(PlaidBankAccountAddedSuccessfullyActivity activity);
}
