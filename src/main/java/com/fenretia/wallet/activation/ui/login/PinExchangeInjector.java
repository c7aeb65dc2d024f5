package com.fenretia.wallet.activation.ui.login;

/**
 * PinExchangeBaseActivity casts generatedComponent() to this type and calls inject once.
 */
public interface PinExchangeInjector {
    void inject(PinExchangeActivity activity);
}
