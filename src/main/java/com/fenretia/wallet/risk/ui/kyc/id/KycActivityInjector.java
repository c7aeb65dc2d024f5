package com.fenretia.wallet.risk.ui.kyc.id;

/**
 * generatedComponent() must implement this, or the cast in HiltKycActivity.inject throws ClassCastException.
 */
public interface KycActivityInjector {
   void injectKycActivity(KycActivity activity);
}
