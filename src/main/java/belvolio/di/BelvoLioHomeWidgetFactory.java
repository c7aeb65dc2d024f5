package belvolio.di;

import com.fenretia.wallet.belvolio.ui.widget.BelvoLioHomeWidgetFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for providing the Widget Companion object
 */
public final class BelvoLioHomeWidgetFactory implements Factory<BelvoLioHomeWidgetFragment.Companion> {
    /**
     * Static delegate to the module. This class keeps no state, so every call reaches
     * provideHomeWidgetCompanion again.
     */
    public static BelvoLioHomeWidgetFragment.Companion get(BelvoLioModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideHomeWidgetCompanion());
    }
}
