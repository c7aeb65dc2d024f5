/*
 * Static setters, each assigning one dependency to a field of DashboardRentaNexDetailsActivity. No
 * method checks its argument for null, so passing null clears that field.
 */
package com.fenretia.wallet.rentanex.ui.details.dashboard;

import app.deposit3.DepositLauncher;

import app.navigation.DeepLinkNavigator;
import app.navigation.Navigator;

import app.loyalty.shared.WalletNavigator;

import app.withdraw.api.WithdrawFlow;

public final class DashboardRentaNexFieldInjector {
    public static void injectStore(DashboardRentaNexDetailsActivity instance, Navigator type) {
        instance.dashboardFlow = type;
    }

    public static void injectTracker(DashboardRentaNexDetailsActivity instance, DeepLinkNavigator type) {
        instance.deepLinkFlow = type;
    }

    /**
     * Writes the DepositLauncher to depositFlow and nothing else.
     */
    public static void injectNavigator(DashboardRentaNexDetailsActivity instance, DepositLauncher type) {
        instance.depositFlow = type;
    }

    public static void injectConfig(DashboardRentaNexDetailsActivity instance, WalletNavigator type) {
        instance.loyaltyFlow = type;
    }

    /**
     * Writes the WithdrawFlow to withdrawFlow.
     */
    public static void injectLogger(DashboardRentaNexDetailsActivity instance, WithdrawFlow type) {
        instance.withdrawFlow = type;
    }
}
