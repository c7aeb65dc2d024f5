package com.fenretia.wallet.activation.ui.login;

/**
 * PinSetupBaseActivity casts generatedComponent() to this type and calls inject at most once.
 */
public interface PinSetupInjector {
    void inject(PinSetupActivity activity);
}
