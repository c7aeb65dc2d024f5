/*
 * Static setters that each write one dependency straight into a field of the given
 * AddBankAccountActivity, with no checks, so a null argument is stored as it is.
 */
package com.fenretia.wallet.withdraw.ui.addbank;

import app.contracts.ContractFactory;
import app.help.navigation.HelpNavigator;
import welsavik.WebNavigator;

public final class AddBankAccountFieldInjector {
    public static void injectNavigator(AddBankAccountActivity target, HelpNavigator navigator) {
        target.helpCenterFlow = navigator;
    }

    /**
     * Despite its parameter name, the ContractFactory is written to searchFlow.
     */
    public static void injectAnalyticsTracker(AddBankAccountActivity target,
            ContractFactory analyticsTracker) {
        target.searchFlow = analyticsTracker;
    }

    /**
     * The WebNavigator is written to webViewFlow.
     */
    public static void injectFeatureFlags(AddBankAccountActivity target, WebNavigator navigator) {
        target.webViewFlow = navigator;
    }
}
