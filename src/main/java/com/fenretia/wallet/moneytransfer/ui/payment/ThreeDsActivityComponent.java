package com.fenretia.wallet.moneytransfer.ui.payment;

/**
 * inject() casts generatedComponent() to this; a mismatched object throws ClassCastException there.
 */
public interface ThreeDsActivityComponent {
    void inject3dsActivity(MoneyTransfer3dsActivity moneyTransfer3dsActivity);
}
