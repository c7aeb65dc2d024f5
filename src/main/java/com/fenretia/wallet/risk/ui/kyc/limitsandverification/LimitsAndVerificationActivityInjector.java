package com.fenretia.wallet.risk.ui.kyc.limitsandverification;

public interface LimitsAndVerificationActivityInjector {
   /**
    * inject() casts yM() to this type, so whatever yM() returns must implement it.
    */
   void injectLimitsAndVerificationActivity(LimitsAndVerificationActivity activity);
}
