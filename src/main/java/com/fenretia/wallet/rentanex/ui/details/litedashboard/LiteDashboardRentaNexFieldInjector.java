package com.fenretia.wallet.rentanex.ui.details.litedashboard;

import app.navigation.DeepLinkNavigator;

import app.loyalty.shared.WalletNavigator;

import errors.ErrorMapper;

/**
 * Each method writes one non-private field. The method name does not match the field it sets.
 */
public final class LiteDashboardRentaNexFieldInjector {
    /**
     * Sets deepLinkNavigator.
     */
    public static void injectStore(LiteDashboardRentaNexDetailsActivity instance, DeepLinkNavigator type) {
        instance.deepLinkNavigator = type;
    }

    /**
     * Sets walletNavigator.
     */
    public static void injectConfig(LiteDashboardRentaNexDetailsActivity instance, WalletNavigator type) {
        instance.walletNavigator = type;
    }

    /**
     * Sets errorMapper.
     */
    public static void injectLogger(LiteDashboardRentaNexDetailsActivity instance, ErrorMapper type) {
        instance.errorMapper = type;
    }
}
