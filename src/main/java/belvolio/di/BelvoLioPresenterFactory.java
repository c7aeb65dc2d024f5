package belvolio.di;

import app.analytics.shared.FragmentLauncher;

import com.fenretia.wallet.belvolio.ui.BelvoLioActivity;
import com.fenretia.wallet.belvolio.ui.widget.BelvoLioHomeWidgetFragment;

import ur.d;
import ur.g;

/**
 * Builds the launcher from both companions. Each call asks the module for a new result.
 */
public final class BelvoLioPresenterFactory implements d<FragmentLauncher> {
    public static FragmentLauncher get(
            BelvoLioModule module,
            BelvoLioHomeWidgetFragment.Companion widgetCompanion,
            BelvoLioActivity.Companion activityCompanion) {
        // Widget companion first, then activity companion. The two have different types, so the
        // compiler rejects a swapped order.
        return g.d(module.provideBelvoLioFacade(
                widgetCompanion,
                activityCompanion
        ));
    }
}
