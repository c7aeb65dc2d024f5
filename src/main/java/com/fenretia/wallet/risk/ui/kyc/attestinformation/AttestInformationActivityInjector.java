package com.fenretia.wallet.risk.ui.kyc.attestinformation;

/**
 * generatedComponent() must implement this, or the cast in HiltAttestInformationActivity.inject throws
 * ClassCastException.
 */
public interface AttestInformationActivityInjector {
   void injectAttestInformationActivity(AttestInformationActivity activity);
}
