package com.fenretia.wallet.moneytransfer.ui.payment;

/**
 * inject() casts generatedComponent() to this; a mismatched object throws ClassCastException there.
 */
public interface PaymentActivityComponent {
    void injectPaymentActivity(MoneyTransferPaymentActivity moneyTransferPaymentActivity);
}
