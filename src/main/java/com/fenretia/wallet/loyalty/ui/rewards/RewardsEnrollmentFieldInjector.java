/*
 * Static helper that stores the given WebNavigator in the activity's webViewFlow field, replacing
 * any earlier value.
 */
package com.fenretia.wallet.loyalty.ui.rewards;

import welsavik.WebNavigator;

public final class RewardsEnrollmentFieldInjector {
    
    public static void injectDependency(
            LoyaltyEnrollmentWithRewardsActivity instance,
            WebNavigator webNavigator) {
        instance.webViewFlow = webNavigator;
    }
}
