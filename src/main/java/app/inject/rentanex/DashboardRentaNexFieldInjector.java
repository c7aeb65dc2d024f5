/*
 * Static setters that write a Navigator into dashboardFlow and a WalletNavigator into loyaltyFlow
 * on a DashboardRentaNexFragment; a null instance makes either setter throw NullPointerException.
 */
package app.inject.rentanex;

import com.fenretia.wallet.rentanex.ui.widget.dashboard.DashboardRentaNexFragment;

import app.loyalty.shared.WalletNavigator;
import app.navigation.Navigator;

public final class DashboardRentaNexFieldInjector {
    public static void injectDashboardFlow(DashboardRentaNexFragment instance, Navigator dashboardFlow) {
        instance.dashboardFlow = dashboardFlow;
    }

    public static void injectLoyaltyFlow(DashboardRentaNexFragment instance, WalletNavigator loyaltyFlow) {
        instance.loyaltyFlow = loyaltyFlow;
    }
}
