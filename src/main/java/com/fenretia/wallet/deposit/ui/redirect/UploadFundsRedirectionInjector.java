package com.fenretia.wallet.deposit.ui.redirect;

/**
 * The base activity casts generatedComponent()'s result to this type, so the object must implement it.
 */
public interface UploadFundsRedirectionInjector {
    void inject(UploadFundsRedirectionActivity uploadFundsRedirectionActivity);
}
