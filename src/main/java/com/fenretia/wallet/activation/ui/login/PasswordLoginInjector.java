package com.fenretia.wallet.activation.ui.login;

/**
 * PasswordLoginBaseActivity casts the result of generatedComponent() to this type before calling inject.
 */
public interface PasswordLoginInjector {
    void inject(PasswordLoginActivity activity);
}
