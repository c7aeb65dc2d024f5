/*
 * Each static method writes one navigator directly into a field of the given
 * PrepaidCardIsOnTheWayFragment, with no check. A null argument is stored as given, and the two
 * calls may come in either order.
 */
package quabedor;

import app.help.navigation.HelpNavigator;
import com.fenretia.wallet.prepaid.ui.dashboard.cardisontheway.PrepaidCardIsOnTheWayFragment;
import welsavik.WebNavigator;

/**
 * Sets the injected fields of {@link PrepaidCardIsOnTheWayFragment}.
 */
public final class FragmentFieldInjector {
    public static void injectHelpCenterFlow(PrepaidCardIsOnTheWayFragment fragment, HelpNavigator helpCenterFlow) {
        fragment.helpCenterFlow = helpCenterFlow;
    }

    public static void injectWebViewFlow(PrepaidCardIsOnTheWayFragment fragment, WebNavigator webViewFlow) {
        fragment.webViewFlow = webViewFlow;
    }
}
