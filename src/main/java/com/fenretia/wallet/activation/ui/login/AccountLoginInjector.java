package com.fenretia.wallet.activation.ui.login;

/**
 * AccountLoginBaseActivity casts generatedComponent() to this type and calls inject once.
 */
public interface AccountLoginInjector {
    void inject(AccountLoginActivity activity);
}
