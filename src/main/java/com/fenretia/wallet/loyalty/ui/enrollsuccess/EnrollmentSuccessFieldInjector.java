/*
 * Static helper that stores the given Navigator in the activity's dashboardFlow field, replacing
 * any earlier value.
 */
package com.fenretia.wallet.loyalty.ui.enrollsuccess;

import app.navigation.Navigator;

public final class EnrollmentSuccessFieldInjector {
    
    public static void injectDependency(
            LoyaltyEnrollmentSuccessActivity instance,
            Navigator navigator) {
        instance.dashboardFlow = navigator;
    }
}
