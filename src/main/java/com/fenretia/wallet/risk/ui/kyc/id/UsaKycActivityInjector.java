package com.fenretia.wallet.risk.ui.kyc.id;

/**
 * generatedComponent() must implement this, or the cast in HiltUsaKycActivity.inject throws ClassCastException.
 */
public interface UsaKycActivityInjector {
   void injectUsaKycActivity(UsaKycActivity activity);
}
