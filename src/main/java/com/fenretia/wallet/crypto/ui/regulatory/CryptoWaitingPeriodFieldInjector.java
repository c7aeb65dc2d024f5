/*
 * Copies the supplied Navigator into the fragment's dashboardFlow field, with no null check.
 */
package com.fenretia.wallet.crypto.ui.regulatory;

import app.navigation.Navigator;

public final class CryptoWaitingPeriodFieldInjector {
    public static void injectDependency(
            CryptoWaitingPeriodFragment target, Navigator dashboardFlow) {
        target.dashboardFlow = dashboardFlow;
    }
}
