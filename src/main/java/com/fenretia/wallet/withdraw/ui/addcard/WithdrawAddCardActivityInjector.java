package com.fenretia.wallet.withdraw.ui.addcard;

/**
 * WithdrawAddCardActivityBase casts the object from generatedComponent() to this type before injecting.
 */
public interface WithdrawAddCardActivityInjector {
    void injectWithdrawAddCardActivity(WithdrawAddCardActivity withdrawAddCardActivity);
}
