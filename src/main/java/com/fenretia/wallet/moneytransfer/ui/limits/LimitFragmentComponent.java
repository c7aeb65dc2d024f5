package com.fenretia.wallet.moneytransfer.ui.limits;

/**
 * MoneyTransferLimitCydeTo.inject casts generatedComponent() to this; mismatch throws ClassCastException.
 */
public interface LimitFragmentComponent {
    void injectLimitFragment(MoneyTransferLimitFragment moneyTransferLimitFragment);
}
