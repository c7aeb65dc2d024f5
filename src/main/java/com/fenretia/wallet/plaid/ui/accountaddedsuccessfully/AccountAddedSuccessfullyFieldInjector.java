/*
 * Stores a supplied AuthNavigator in a PlaidBankAccountAddedSuccessfullyActivity's activationFlow
 * field.
 */
package com.fenretia.wallet.plaid.ui.accountaddedsuccessfully;

import app.auth.AuthNavigator;

public final class AccountAddedSuccessfullyFieldInjector {
    public static void injectDependency(PlaidBankAccountAddedSuccessfullyActivity instance, AuthNavigator dependency) {
        // Replaces any earlier value, null included.
        instance.activationFlow = dependency;
    }
}
