package com.fenretia.wallet.withdraw.ui.consentwarning;

/**
 * ConsentWarningBaseActivity casts generatedComponent() to this, so that object must implement it.
 */
public interface ConsentWarningInjector {
    void inject(ConsentWarningActivity consentWarningActivity);
}
