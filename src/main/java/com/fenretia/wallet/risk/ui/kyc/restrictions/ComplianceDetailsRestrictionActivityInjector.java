package com.fenretia.wallet.risk.ui.kyc.restrictions;

public interface ComplianceDetailsRestrictionActivityInjector {
   /**
    * inject() casts generatedComponent() to this type, so generatedComponent() must return an implementation.
    */
   void injectComplianceDetailsRestrictionActivity(ComplianceDetailsRestrictionActivity activity);
}
