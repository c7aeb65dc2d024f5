package com.fenretia.wallet.risk.ui.kyc.limitsandverification;

public interface LimitsAndVerificationActivityInjector {
   /**
    * inject() casts generatedComponent() to this type, so whatever generatedComponent() returns must implement it.
    */
   void injectLimitsAndVerificationActivity(LimitsAndVerificationActivity activity);
}
