package com.fenretia.wallet.rentanex.ui.details.dashboard;

import app.deposit3.DepositLauncher;

import app.navigation.DeepLinkNavigator;
import app.navigation.Navigator;

import app.loyalty.shared.WalletNavigator;

import errors.ErrorMapper;

/**
 * Each method writes one non-private field. The method name does not match the field it sets.
 */
public final class DashboardRentaNexFieldInjector {
    /**
     * Sets navigator.
     */
    public static void injectStore(DashboardRentaNexDetailsActivity instance, Navigator type) {
        instance.navigator = type;
    }

    /**
     * Sets deepLinkNavigator.
     */
    public static void injectTracker(DashboardRentaNexDetailsActivity instance, DeepLinkNavigator type) {
        instance.deepLinkNavigator = type;
    }

    /**
     * Sets depositLauncher.
     */
    public static void injectNavigator(DashboardRentaNexDetailsActivity instance, DepositLauncher type) {
        instance.depositLauncher = type;
    }

    /**
     * Sets walletNavigator.
     */
    public static void injectConfig(DashboardRentaNexDetailsActivity instance, WalletNavigator type) {
        instance.walletNavigator = type;
    }

    /**
     * Sets errorMapper.
     */
    public static void injectLogger(DashboardRentaNexDetailsActivity instance, ErrorMapper type) {
        instance.errorMapper = type;
    }
}
