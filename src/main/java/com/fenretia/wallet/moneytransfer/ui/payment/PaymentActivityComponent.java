package com.fenretia.wallet.moneytransfer.ui.payment;

/**
 * inject() casts yM() to this; a mismatched object throws ClassCastException there.
 */
public interface PaymentActivityComponent {
    void injectPaymentActivity(MoneyTransferPaymentActivity moneyTransferPaymentActivity);
}
