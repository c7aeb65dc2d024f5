package com.fenretia.wallet.risk.ui.kyc.restrictions;

public interface AddressRestrictionActivityInjector {
   /**
    * inject() casts generatedComponent() to this type, so generatedComponent() must return an implementation.
    */
   void injectAddressRestrictionActivity(AddressRestrictionActivity activity);
}
