/*
 * Writes the supplied Navigator into the activity's dashboardFlow field, storing null without
 * checking.
 */
package com.fenretia.wallet.prepaid.ui.cancel;

import app.navigation.Navigator;

public final class CancellationReasonFieldInjector {
    public static void injectNavigator(PrepaidCardCancellationReasonActivity target, Navigator navigator) {
        target.dashboardFlow = navigator;
    }
}
