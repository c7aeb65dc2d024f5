package com.fenretia.wallet.moneytransfer.ui.limits;

/**
 * inject() casts generatedComponent() to this; a mismatched object throws ClassCastException there.
 */
public interface LimitsActivityComponent {
    void injectLimitsActivity(MoneyTransferLimitsActivity moneyTransferLimitsActivity);
}
