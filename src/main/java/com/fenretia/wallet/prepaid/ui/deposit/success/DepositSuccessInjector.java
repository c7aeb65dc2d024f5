package com.fenretia.wallet.prepaid.ui.deposit.success;

/**
 * DepositSuccessBaseActivity casts the object from generatedComponent() to this type.
 */
public interface DepositSuccessInjector {
    void inject(PrepaidCardDepositSuccessActivity activity);
}
