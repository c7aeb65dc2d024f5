/*
 * Static setters that write each injected navigator straight into the ElsaToWidgetFragment fields
 * dashboardFlow, elsaToFlow and webViewFlow. Each is a plain assignment with no null check on the
 * value, and a null fragment throws NullPointerException.
 */
package ui.contract;

import app.navigation.Navigator;
import app.elsato.shared.MatchNavigator;

import com.fenretia.wallet.elsato.ui.widget.ElsaToWidgetFragment;

import welsavik.WebNavigator;

public final class ElsaToWidgetFragmentFields {
    public static void setDashboardFlow(ElsaToWidgetFragment instance, Navigator dashboardFlow) {
        instance.dashboardFlow = dashboardFlow;
    }

    public static void setElsaToFlow(ElsaToWidgetFragment instance, MatchNavigator elsaToFlow) {
        instance.elsaToFlow = elsaToFlow;
    }

    public static void setWebViewFlow(ElsaToWidgetFragment instance, WebNavigator webViewFlow) {
        instance.webViewFlow = webViewFlow;
    }
}
