package com.fenretia.wallet.risk.ui.kyc.address;

/**
 * generatedComponent() must return an object of this type, or injectFragment fails its cast.
 */
public interface GeolocationFailFragmentInjector {
    void inject(GeolocationFailFragment geolocationFailFragment);
}
