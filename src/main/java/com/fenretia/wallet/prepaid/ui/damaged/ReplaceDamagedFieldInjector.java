/*
 * Writes the supplied Navigator into the activity's dashboardFlow field, storing null unchecked.
 */
package com.fenretia.wallet.prepaid.ui.damaged;

import app.navigation.Navigator;

public final class ReplaceDamagedFieldInjector {
    public static void injectNavigator(PrepaidCardReplaceDamagedActivity target, Navigator navigator) {
        target.dashboardFlow = navigator;
    }
}
