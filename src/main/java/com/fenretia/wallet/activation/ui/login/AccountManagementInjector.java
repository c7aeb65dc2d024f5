package com.fenretia.wallet.activation.ui.login;

/**
 * AccountManagementBaseActivity casts generatedComponent() to this type and calls inject once.
 */
public interface AccountManagementInjector {
    void inject(AccountManagementActivity activity);
}
