package com.fenretia.wallet.crypto.ui.registration;

/**
 * SignUpCryptoNotSupportedActivityBase casts the generatedComponent() result to this type to inject.
 */
public interface SignUpCryptoNotSupportedInjector {
    void injectCryptoNotSupportedActivity(SignUpCryptoNotSupportedActivity activity);
}
