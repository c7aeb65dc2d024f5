package com.fenretia.wallet.risk.ui.bav;

/**
 * BaseBankAccountVerificationActivity casts generatedComponent() to this type, then calls inject once.
 */
public interface BankAccountVerificationActivityInjector {

    /**
     * Injects the dependencies of the activity.
     *
     * @param activity the activity that requests injection.
     */
    void inject(BankAccountVerificationActivity activity);
}
