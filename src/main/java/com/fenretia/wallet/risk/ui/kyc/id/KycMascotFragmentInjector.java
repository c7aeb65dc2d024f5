package com.fenretia.wallet.risk.ui.kyc.id;

/**
 * yM() must implement this, or the cast in HiltKycMascotFragment.inject throws ClassCastException.
 */
public interface KycMascotFragmentInjector {
   void injectKycMascotFragment(KycMascotFragment fragment);
}
