/*
 * Static setters that each write one dependency into the matching field of a
 * DepositPreviewFragment, with no null check and no return value.
 */
package deposit7;

import kyc.navigation.SearchPermissionLauncher;

import payment.option.ContextResultCallback;

import app.navigation.Navigator;

import app.deposit3.DepositLauncher;

import app.loyalty.shared.WalletNavigator;

import sendmoney.SendMoneyNavigator;

import com.fenretia.wallet.deposit.ui.preview.DepositPreviewFragment;

public final class DepositPreviewFieldInjector {
    /**
     * The fields are written from another package, so each must be public; calls may come in any
     * order, and a repeat call overwrites the field.
     */
    public static void injectCustomerFeedbackFlow(DepositPreviewFragment instance, ContextResultCallback contextResultCallback) {
        instance.customerFeedbackFlow = contextResultCallback;
    }

    public static void injectDashboardFlow(DepositPreviewFragment instance, Navigator navigator) {
        instance.dashboardFlow = navigator;
    }

    public static void injectDepositFlow(DepositPreviewFragment instance, DepositLauncher depositLauncher) {
        instance.depositFlow = depositLauncher;
    }

    public static void injectLoyaltyFlow(DepositPreviewFragment instance, WalletNavigator walletNavigator) {
        instance.loyaltyFlow = walletNavigator;
    }

    public static void injectRiskFlow(DepositPreviewFragment instance, SearchPermissionLauncher searchPermissionLauncher) {
        instance.riskFlow = searchPermissionLauncher;
    }

    /**
     * Like every setter here, this is a plain field store; nothing checks whether the instance is
     * attached or already injected.
     */
    public static void injectAnalytics(DepositPreviewFragment instance, SendMoneyNavigator sendMoneyNavigator) {
        instance.analytics = sendMoneyNavigator;
    }
}
