/*
 * Two static setters fill separate fields of LoyaltyRedeemSuccessActivity. One stores the
 * ContextResultCallback in customerFeedbackFlow, and the other stores the Navigator in
 * dashboardFlow; each overwrites its field and neither checks for null.
 */
package com.fenretia.wallet.loyalty.ui.redeem.success;

import app.navigation.Navigator;

import payment.option.ContextResultCallback;

public final class RedeemSuccessFieldInjector {
    
    public static void injectSecondaryDependency(LoyaltyRedeemSuccessActivity instance,
                                                 ContextResultCallback contextResultCallback) {
        instance.customerFeedbackFlow = contextResultCallback;
    }


    public static void injectDependency(
            LoyaltyRedeemSuccessActivity instance,
            Navigator navigator) {
        instance.dashboardFlow = navigator;
    }
}
