/*
 * Stores the supplied Navigator in the activity's dashboardFlow field, null included.
 */
package com.fenretia.wallet.prepaid.ui.dccfaq;

import app.navigation.Navigator;

public final class DccFaqFieldInjector {
    public static void injectNavigator(PrepaidCardDccFaqActivity target, Navigator navigator) {
        target.dashboardFlow = navigator;
    }
}
