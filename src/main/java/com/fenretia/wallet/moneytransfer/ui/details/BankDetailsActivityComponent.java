package com.fenretia.wallet.moneytransfer.ui.details;

/**
 * inject() casts generatedComponent() to this; a mismatched object throws ClassCastException there.
 */
public interface BankDetailsActivityComponent {
    void injectBankDetailsActivity(MoneyTransferBankDetailsActivity moneyTransferBankDetailsActivity);
}
