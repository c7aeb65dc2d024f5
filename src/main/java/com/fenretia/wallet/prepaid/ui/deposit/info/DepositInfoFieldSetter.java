/*
 * Static setters that copy a DepositLauncher into depositFlow and a Navigator into dashboardFlow
 * on PrepaidCardDepositActivity, whose fields must be visible in this package.
 */
package com.fenretia.wallet.prepaid.ui.deposit.info;

import app.deposit3.DepositLauncher;
import app.navigation.Navigator;

public final class DepositInfoFieldSetter {
    public static void injectViewModel(PrepaidCardDepositActivity instance, DepositLauncher viewModel) {
        instance.depositFlow = viewModel;
    }

    public static void injectPresenter(PrepaidCardDepositActivity instance, Navigator presenter) {
        instance.dashboardFlow = presenter;
    }
}
