/*
 * Static helper that stores the given Navigator in the activity's dashboardFlow field, replacing
 * any earlier value.
 */
package com.fenretia.wallet.loyalty.ui.redeem.details;

import app.navigation.Navigator;

public final class RedeemDetailsFieldInjector {
    
    public static void injectDependency(
            LoyaltyRedeemDetailsActivity instance,
            Navigator navigator) {
        instance.dashboardFlow = navigator;
    }
}
