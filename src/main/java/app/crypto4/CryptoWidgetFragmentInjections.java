/*
 * Stores the given Navigator directly in the fragment's dashboardFlow field, with no null check.
 */
package app.crypto4;

import com.fenretia.wallet.crypto.ui.widget.CryptoWidgetFragment;

import app.navigation.Navigator;

public final class CryptoWidgetFragmentInjections {
    public static void injectDependency(CryptoWidgetFragment fragment, Navigator dashboardFlow) {
        fragment.dashboardFlow = dashboardFlow;
    }
}
