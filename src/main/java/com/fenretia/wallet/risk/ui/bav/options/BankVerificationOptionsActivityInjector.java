package com.fenretia.wallet.risk.ui.bav.options;

/**
 * Called once per activity by BaseBankVerificationOptionsActivity after casting generatedComponent() to this type.
 */
public interface BankVerificationOptionsActivityInjector {

    /**
     * Injects the dependencies of the activity.
     *
     * @param activity the activity that requests injection.
     */
    void inject(BankVerificationOptionsActivity activity);
}
