package com.fenretia.wallet.risk.ui.kyc.id;

/**
 * generatedComponent() must implement this, or the cast in HiltKycMascotFragment.inject throws ClassCastException.
 */
public interface KycMascotFragmentInjector {
   void injectKycMascotFragment(KycMascotFragment fragment);
}
