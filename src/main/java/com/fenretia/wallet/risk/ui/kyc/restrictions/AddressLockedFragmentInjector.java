package com.fenretia.wallet.risk.ui.kyc.restrictions;

public interface AddressLockedFragmentInjector {
   /**
    * inject() casts generatedComponent() to this type, so generatedComponent() must implement it.
    */
   void injectAddressLockedFragment(AddressLockedFragment fragment);
}
