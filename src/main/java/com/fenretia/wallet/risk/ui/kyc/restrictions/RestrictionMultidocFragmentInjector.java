package com.fenretia.wallet.risk.ui.kyc.restrictions;

public interface RestrictionMultidocFragmentInjector {
   /**
    * inject() casts generatedComponent() to this type, so whatever generatedComponent() returns must implement it.
    */
   void injectRestrictionMultidocFragment(RestrictionMultidocFragment fragment);
}
