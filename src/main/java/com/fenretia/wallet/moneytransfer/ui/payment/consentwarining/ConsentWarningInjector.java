package com.fenretia.wallet.moneytransfer.ui.payment.consentwarining;

/**
 * The base activity casts generatedComponent() to this type before calling inject.
 */
public interface ConsentWarningInjector {
    void inject(ConsentWarningActivity activity);
}
