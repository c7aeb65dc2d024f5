package com.fenretia.wallet.risk.ui.kyc.restrictions;

public interface AddressLockedFragmentInjector {
   /**
    * inject() casts yM() to this type, so yM() must implement it.
    */
   void injectAddressLockedFragment(AddressLockedFragment fragment);
}
