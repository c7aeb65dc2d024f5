package com.fenretia.wallet.withdraw.ui.addmobilewallet;

/**
 * AddMobileWalletBaseActivity casts generatedComponent() to this, so that object must implement it.
 */
public interface AddMobileWalletInjector {
    void inject(AddMobileWalletActivity addMobileWalletActivity);
}
