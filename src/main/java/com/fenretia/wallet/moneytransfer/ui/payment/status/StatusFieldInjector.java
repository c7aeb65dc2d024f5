/*
 * Static setters that each store one dependency in a field of MoneyTransferStatusActivity. The
 * fields must be reachable from this package.
 */
package com.fenretia.wallet.moneytransfer.ui.payment.status;

import app.navigation.DeepLinkNavigator;
import app.navigation.Navigator;

import kyc.navigation.TaldaVikNavigator;

import welsavik.WebNavigator;

public final class StatusFieldInjector {
    public static void injectNavigator(final MoneyTransferStatusActivity moneyTransferStatusActivity, final Navigator navigator) {
        // The Navigator goes into dashboardFlow. The other setters likewise write to deepLinkFlow,
        // taldaVik and webViewFlow rather than to fields named after their types.
        moneyTransferStatusActivity.dashboardFlow = navigator;
    }
    
    public static void injectDeepLinkNavigator(final MoneyTransferStatusActivity moneyTransferStatusActivity, final DeepLinkNavigator deepLinkNavigator) {
        moneyTransferStatusActivity.deepLinkFlow = deepLinkNavigator;
    }
    
    public static void injectTaldaVikNavigator(final MoneyTransferStatusActivity moneyTransferStatusActivity, final TaldaVikNavigator taldaVikNavigator) {
        moneyTransferStatusActivity.taldaVik = taldaVikNavigator;
    }
    
    public static void injectWebNavigator(final MoneyTransferStatusActivity moneyTransferStatusActivity, final WebNavigator webNavigator) {
        moneyTransferStatusActivity.webViewFlow = webNavigator;
    }
}
