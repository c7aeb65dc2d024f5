package com.fenretia.wallet.activation.ui.login;

/**
 * PasswordLoginBaseActivity casts the result of yM() to this type before calling inject.
 */
public interface PasswordLoginInjector {
    void inject(PasswordLoginActivity activity);
}
