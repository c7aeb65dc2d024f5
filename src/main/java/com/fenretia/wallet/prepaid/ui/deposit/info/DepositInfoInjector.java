package com.fenretia.wallet.prepaid.ui.deposit.info;

/**
 * DepositInfoBaseActivity casts the object from generatedComponent() to this type.
 */
public interface DepositInfoInjector {
    void inject(PrepaidCardDepositActivity activity);
}
