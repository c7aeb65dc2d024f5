package com.fenretia.wallet.deposit.ui.success;

/**
 * The base activity casts generatedComponent()'s result to this type, so the object must implement it.
 */
public interface DepositSuccessInjector {
    void inject(DepositSuccessActivity depositSuccessActivity);
}
