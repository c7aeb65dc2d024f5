package com.fenretia.wallet.withdraw.ui.confirmation;

/**
 * WithdrawalConfirmationBaseActivity casts generatedComponent() to this, so that object must implement it.
 */
public interface WithdrawalConfirmationInjector {
    void inject(WithdrawalConfirmationActivity withdrawalConfirmationActivity);
}
