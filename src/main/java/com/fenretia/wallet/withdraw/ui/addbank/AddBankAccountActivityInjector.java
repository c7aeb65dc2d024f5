package com.fenretia.wallet.withdraw.ui.addbank;

/**
 * AddBankAccountActivityBase casts the object from generatedComponent() to this type before injecting.
 */
public interface AddBankAccountActivityInjector {
    void injectAddBankAccountActivity(AddBankAccountActivity addBankAccountActivity);
}
