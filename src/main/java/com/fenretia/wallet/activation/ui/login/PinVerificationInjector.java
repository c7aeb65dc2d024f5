package com.fenretia.wallet.activation.ui.login;

/**
 * PinVerificationBaseActivity casts generatedComponent() to this type and calls inject once.
 */
public interface PinVerificationInjector {
    void inject(PinVerificationActivity activity);
}
