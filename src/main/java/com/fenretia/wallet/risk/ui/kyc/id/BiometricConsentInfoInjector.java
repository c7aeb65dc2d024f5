package com.fenretia.wallet.risk.ui.kyc.id;

/**
 * generatedComponent() must implement this, or the cast in HiltBiometricConsentInfoActivity.inject throws
 * ClassCastException.
 */
public interface BiometricConsentInfoInjector {
   void injectBiometricConsentInfoActivity(BiometricConsentInfoActivity activity);
}
