package com.fenretia.wallet.userprofile.ui.trustedmerchants;

/**
 * {@link TrustedMerchantsActivity} Component Injector.
 */
public interface TrustedMerchantsActivityInjector {
    /**
     * injectMembers casts generatedComponent() to this type, so any other type throws ClassCastException.
     */
    void inject(TrustedMerchantsActivity activity);
}
