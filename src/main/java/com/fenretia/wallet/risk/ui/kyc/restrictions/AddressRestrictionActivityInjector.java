package com.fenretia.wallet.risk.ui.kyc.restrictions;

public interface AddressRestrictionActivityInjector {
   /**
    * inject() casts yM() to this type, so yM() must return an implementation.
    */
   void injectAddressRestrictionActivity(AddressRestrictionActivity activity);
}
