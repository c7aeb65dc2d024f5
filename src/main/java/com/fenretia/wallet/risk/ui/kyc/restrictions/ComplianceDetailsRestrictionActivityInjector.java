package com.fenretia.wallet.risk.ui.kyc.restrictions;

public interface ComplianceDetailsRestrictionActivityInjector {
   /**
    * inject() casts yM() to this type, so yM() must return an implementation.
    */
   void injectComplianceDetailsRestrictionActivity(ComplianceDetailsRestrictionActivity activity);
}
