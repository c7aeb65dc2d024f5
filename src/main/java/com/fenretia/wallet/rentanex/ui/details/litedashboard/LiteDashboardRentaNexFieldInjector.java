/*
 * Static setters, each assigning one dependency to a field of
 * LiteDashboardRentaNexDetailsActivity, with no null checks.
 */
package com.fenretia.wallet.rentanex.ui.details.litedashboard;

import app.navigation.DeepLinkNavigator;

import app.loyalty.shared.WalletNavigator;

import app.withdraw.api.WithdrawFlow;

public final class LiteDashboardRentaNexFieldInjector {
    public static void injectStore(LiteDashboardRentaNexDetailsActivity instance, DeepLinkNavigator type) {
        instance.deepLinkFlow = type;
    }

    /**
     * Stores the WalletNavigator in loyaltyFlow; a null argument leaves the field null.
     */
    public static void injectConfig(LiteDashboardRentaNexDetailsActivity instance, WalletNavigator type) {
        instance.loyaltyFlow = type;
    }

    public static void injectLogger(LiteDashboardRentaNexDetailsActivity instance, WithdrawFlow type) {
        instance.withdrawFlow = type;
    }
}
