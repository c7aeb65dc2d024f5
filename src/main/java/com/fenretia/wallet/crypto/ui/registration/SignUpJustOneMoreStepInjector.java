package com.fenretia.wallet.crypto.ui.registration;

/**
 * SignUpJustOneMoreStepActivityBase casts the generatedComponent() result to this type to inject.
 */
public interface SignUpJustOneMoreStepInjector {
    void injectJustOneMoreStepActivity(SignUpJustOneMoreStepActivity activity);
}
