/*
 * Supplies a FragmentLauncher by handing the widget and activity companions to the module's
 * provideBelvoLioFacade method. The companions are fixed in the constructor and reused on every
 * get, while the module method runs on each call. These are the same companion types that
 * BelvoLioHomeWidgetFactory and BelvoLioActivityFactory produce.
 */
package belvolio.di;

import app.analytics.shared.FragmentLauncher;

import com.fenretia.wallet.belvolio.ui.BelvoLioActivity;
import com.fenretia.wallet.belvolio.ui.widget.BelvoLioHomeWidgetFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BelvoLioPresenterFactory implements Factory<FragmentLauncher> {
    private final BelvoLioModule module;
    private final BelvoLioHomeWidgetFragment.Companion widgetCompanion;
    private final BelvoLioActivity.Companion activityCompanion;

    public BelvoLioPresenterFactory(
            BelvoLioModule module,
            BelvoLioHomeWidgetFragment.Companion widgetCompanion,
            BelvoLioActivity.Companion activityCompanion) {
        this.module = module;
        this.widgetCompanion = widgetCompanion;
        this.activityCompanion = activityCompanion;
    }

    @Override
    public FragmentLauncher get() {
        return get(module, widgetCompanion, activityCompanion);
    }

    public static FragmentLauncher get(
            BelvoLioModule module,
            BelvoLioHomeWidgetFragment.Companion widgetCompanion,
            BelvoLioActivity.Companion activityCompanion) {
        // A null from provideBelvoLioFacade makes checkNotNullFromProvides throw
        // NullPointerException instead of returning null.
        return Preconditions.checkNotNullFromProvides(module.provideBelvoLioFacade(
                widgetCompanion,
                activityCompanion
        ));
    }
}
