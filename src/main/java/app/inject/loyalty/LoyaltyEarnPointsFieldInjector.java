/*
 * Static setters, each of which writes one navigation or launcher dependency straight into a field
 * of a LoyaltyEarnPointsFragment, replacing whatever the field held. A null instance makes any of
 * them throw NullPointerException.
 */
package app.inject.loyalty;

import app.deposit3.DepositLauncher;
import app.withdraw.api.WithdrawFlow;
import app.navigation.Navigator;
import welsavik.WebNavigator;
import sendmoney.ActivityLauncher;

import com.fenretia.wallet.loyalty.ui.earn.LoyaltyEarnPointsFragment;

public final class LoyaltyEarnPointsFieldInjector {
    public static void injectDashboardFlow(LoyaltyEarnPointsFragment instance, Navigator dashboardFlow) {
        instance.dashboardFlow = dashboardFlow;
    }

    public static void injectDepositFlow(LoyaltyEarnPointsFragment instance, DepositLauncher depositFlow) {
        instance.depositFlow = depositFlow;
    }

    /**
     * The name of the setter, not the parameter type, tells which field it writes: an
     * ActivityLauncher goes into transferFlow.
     */
    public static void injectTransferFlow(LoyaltyEarnPointsFragment instance, ActivityLauncher transferFlow) {
        instance.transferFlow = transferFlow;
    }

    public static void injectWebViewFlow(LoyaltyEarnPointsFragment instance, WebNavigator webViewFlow) {
        instance.webViewFlow = webViewFlow;
    }

    public static void injectWithdrawFlow(LoyaltyEarnPointsFragment instance, WithdrawFlow withdrawFlow) {
        instance.withdrawFlow = withdrawFlow;
    }
}
