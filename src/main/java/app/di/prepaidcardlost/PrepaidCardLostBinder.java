/*
 * Static helper that stores the given navigator in the fragment's dashboardFlow field, unchecked.
 */
package app.di.prepaidcardlost;

import app.navigation.Navigator;
import com.fenretia.wallet.prepaid.ui.dashboard.lost.PrepaidCardLostFragment;

public final class PrepaidCardLostBinder {

    public static void injectPresenter(PrepaidCardLostFragment fragment, Navigator navigator) {
        fragment.dashboardFlow = navigator;
    }
}
