package com.fenretia.wallet.deposit.ui.threeds.redirection;

/**
 * The base activity casts generatedComponent()'s result to this type, so the object must implement it.
 */
public interface Deposit3dsRedirectionInjector {
    void inject(Deposit3dsRedirectionActivity deposit3dsRedirectionActivity);
}
