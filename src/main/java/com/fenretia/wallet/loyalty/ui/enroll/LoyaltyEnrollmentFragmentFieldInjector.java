/*
 * Assigns a WebNavigator to LoyaltyEnrollmentFragment's webViewFlow field with one static call.
 */
package com.fenretia.wallet.loyalty.ui.enroll;

import welsavik.WebNavigator;

public final class LoyaltyEnrollmentFragmentFieldInjector {
    public static void injectViewModelFactory(LoyaltyEnrollmentFragment fragment, WebNavigator webNavigator) {
        fragment.webViewFlow = webNavigator;
    }
}
