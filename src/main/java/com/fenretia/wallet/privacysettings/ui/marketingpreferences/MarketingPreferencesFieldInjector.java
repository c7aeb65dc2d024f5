/*
 * Assigns the given WebNavigator to MarketingPreferencesActivity's webViewFlow field, with no null
 * check.
 */
package com.fenretia.wallet.privacysettings.ui.marketingpreferences;

import welsavik.WebNavigator;

public final class MarketingPreferencesFieldInjector {
    public static void injectDependency(MarketingPreferencesActivity instance, WebNavigator type) {
        instance.webViewFlow = type;
    }
}
