/*
 * Static helpers that set four dependencies on a WithdrawalConfirmationActivity, each method
 * writing one field with no null check.
 */
package com.fenretia.wallet.withdraw.ui.confirmation;

import kyc.navigation.InstrumentKycNavigator;
import kyc.navigation.SearchPermissionLauncher;

import app.auth.DeepLinkNavigator;
import app.auth.SignUpLauncherFactory;

public final class WithdrawalConfirmationMembersInjector {

    /**
     * Stores the InstrumentKycNavigator in bankVerificationFlow.
     */
    public static void injectPresenter(WithdrawalConfirmationActivity instance, InstrumentKycNavigator instrumentKycNavigator) {
        instance.bankVerificationFlow = instrumentKycNavigator;
    }

    /**
     * Stores the DeepLinkNavigator in loginFlow.
     */
    public static void injectStore(WithdrawalConfirmationActivity instance, DeepLinkNavigator deepLinkNavigator) {
        instance.loginFlow = deepLinkNavigator;
    }

    /**
     * Stores the SearchPermissionLauncher in riskFlow.
     */
    public static void injectCallbacks(WithdrawalConfirmationActivity instance, SearchPermissionLauncher searchPermissionLauncher) {
        instance.riskFlow = searchPermissionLauncher;
    }

    /**
     * Stores the SignUpLauncherFactory in scaPinVerificationFlow.
     */
    public static void injectNavigator(WithdrawalConfirmationActivity instance, SignUpLauncherFactory signUpLauncherFactory) {
        instance.scaPinVerificationFlow = signUpLauncherFactory;
    }
}
