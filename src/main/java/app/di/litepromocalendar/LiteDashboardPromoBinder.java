/*
 * Static helper that assigns the given navigator to the fragment's loyaltyFlow field, with no
 * checks.
 */
package app.di.litepromocalendar;

import app.loyalty.shared.WalletNavigator;
import com.fenretia.wallet.rentanex.ui.widget.litedashboard.LiteDashboardRentaNexFragment;

public final class LiteDashboardPromoBinder {

    public static void injectPresenter(LiteDashboardRentaNexFragment fragment, WalletNavigator loyalty) {
        fragment.loyaltyFlow = loyalty;
    }
}
