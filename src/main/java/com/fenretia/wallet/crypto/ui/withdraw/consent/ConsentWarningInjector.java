package com.fenretia.wallet.crypto.ui.withdraw.consent;

/**
 * The base activity casts the result of generatedComponent() to this interface, so that object must implement it.
 */
public interface ConsentWarningInjector {
  void injectConsentWarningActivity(ConsentWarningActivity consentWarningActivity);
}
