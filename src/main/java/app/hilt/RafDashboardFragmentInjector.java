package app.hilt;

import com.fenretia.wallet.referafriend.ui.dashboard.RafDashboardFragment;

import kyc.navigation.TaldaVikNavigator;
import welsavik.WebNavigator;

public final class RafDashboardFragmentInjector {
    /**
     * Assigns the KYC navigator to taldaVik, and injectSession assigns webNavigator; neither checks
     * for null.
     */
    public static void injectTracker(
            RafDashboardFragment rafDashboardFragment,
            TaldaVikNavigator taldaVikNavigator
    ) {
        rafDashboardFragment.taldaVik = taldaVikNavigator;
    }

    public static void injectSession(
            RafDashboardFragment rafDashboardFragment,
            WebNavigator webNavigator
    ) {
        rafDashboardFragment.webViewFlow = webNavigator;
    }
}
