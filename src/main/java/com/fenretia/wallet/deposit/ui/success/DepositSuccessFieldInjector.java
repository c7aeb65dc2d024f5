/*
 * Static setters put each injected service straight into a field of a DepositSuccessActivity, one
 * method per field, so those fields must stay visible within this package.
 */
package com.fenretia.wallet.deposit.ui.success;

import payment.option.ContextResultCallback;

import kyc.navigation.TaldaVikNavigator;
import kyc.navigation.KycResultNavigator;

import app.deposit3.DepositLauncher;
import app.navigation.Navigator;

import levels.LoyaltyNavigator;

public final class DepositSuccessFieldInjector {
    /**
     * Field names differ from the parameter types: a ContextResultCallback lands in
     * customerFeedbackFlow and a Navigator in dashboardFlow. A null target throws
     * NullPointerException.
     */
    public static void injectContextResultCallback(DepositSuccessActivity target, ContextResultCallback service) {
        target.customerFeedbackFlow = service;
    }

    public static void injectNavigator(DepositSuccessActivity target, Navigator service) {
        target.dashboardFlow = service;
    }

    public static void injectDepositLauncher(DepositSuccessActivity target, DepositLauncher service) {
        target.depositFlow = service;
    }

    public static void injectTaldaVikNavigator(DepositSuccessActivity target, TaldaVikNavigator service) {
        target.taldaVik = service;
    }

    public static void injectLoyaltyNavigator(DepositSuccessActivity target, LoyaltyNavigator service) {
        target.levelsFlow = service;
    }

    public static void injectKycResultNavigator(DepositSuccessActivity target, KycResultNavigator service) {
        target.usVerificationFlow = service;
    }
}
