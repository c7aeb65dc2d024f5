/*
 * Assigns a UserProfileFlow and a WebNavigator to LoyaltyDashboardFragment's userProfileFlow and
 * webViewFlow fields through two independent static setters, callable in any order.
 */
package com.fenretia.wallet.loyalty.ui.dashboard;

import navigation.UserProfileFlow;

import welsavik.WebNavigator;

public final class LoyaltyDashboardFragmentFieldInjector {
    public static void injectWallet(LoyaltyDashboardFragment fragment, UserProfileFlow userProfileFlow) {
        fragment.userProfileFlow = userProfileFlow;
    }

    public static void injectHelper(LoyaltyDashboardFragment fragment, WebNavigator webNavigator) {
        fragment.webViewFlow = webNavigator;
    }
}
