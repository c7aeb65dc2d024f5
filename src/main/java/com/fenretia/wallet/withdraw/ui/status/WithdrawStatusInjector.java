package com.fenretia.wallet.withdraw.ui.status;

/**
 * WithdrawStatusBaseActivity casts its activity component to this type to inject the status screen.
 */
public interface WithdrawStatusInjector {
    void injectWithdrawStatusActivity(WithdrawStatusActivity withdrawStatusActivity);
}
