/*
 * Static helpers that write two navigator objects straight into a DashboardFragment's fields, one
 * method per field, with no null check on either argument.
 */
package app.peltavio.contract;

import app.elsato.shared.MatchNavigator;
import welsavik.WebNavigator;

import com.fenretia.wallet.elsato.ui.dashboard.football.DashboardFragment;

public final class DashboardFragmentFieldInjector {
    public static void injectPrimaryField(DashboardFragment fragment, MatchNavigator matchNavigator) {
        fragment.elsaToFlow = matchNavigator;
    }

    public static void injectSecondaryField(DashboardFragment fragment, WebNavigator webNavigator) {
        fragment.webViewFlow = webNavigator;
    }
}
