package com.fenretia.wallet.risk.ui.kyc.address;

/**
 * generatedComponent() must return an object of this type, or injectActivity fails its cast.
 */
public interface KycAddressActivityInjector {
    void inject(KycAddressActivity kycAddressActivity);
}
