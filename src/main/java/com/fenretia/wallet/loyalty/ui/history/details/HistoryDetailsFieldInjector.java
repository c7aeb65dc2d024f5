/*
 * Static helper that stores the given WebNavigator in the activity's webViewFlow field, replacing
 * any earlier value.
 */
package com.fenretia.wallet.loyalty.ui.history.details;

import welsavik.WebNavigator;

public final class HistoryDetailsFieldInjector {
    
    public static void injectDependency(
            LoyaltyHistoryItemDetailsActivity instance,
            WebNavigator webNavigator) {
        instance.webViewFlow = webNavigator;
    }
}
