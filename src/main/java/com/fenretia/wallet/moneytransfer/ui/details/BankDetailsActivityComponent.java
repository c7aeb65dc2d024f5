package com.fenretia.wallet.moneytransfer.ui.details;

/**
 * inject() casts yM() to this; a mismatched object throws ClassCastException there.
 */
public interface BankDetailsActivityComponent {
    void injectBankDetailsActivity(MoneyTransferBankDetailsActivity moneyTransferBankDetailsActivity);
}
