package com.fenretia.wallet.risk.ui.kyc.restrictions;

public interface RestrictionMultidocFragmentInjector {
   /**
    * inject() casts yM() to this type, so whatever yM() returns must implement it.
    */
   void injectRestrictionMultidocFragment(RestrictionMultidocFragment fragment);
}
