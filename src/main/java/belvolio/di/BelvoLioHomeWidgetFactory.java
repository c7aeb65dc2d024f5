package belvolio.di;

import com.fenretia.wallet.belvolio.ui.widget.BelvoLioHomeWidgetFragment;

import ur.d;
import ur.g;

/**
 * Factory for providing the Widget Companion object
 */
public final class BelvoLioHomeWidgetFactory implements d<BelvoLioHomeWidgetFragment.Companion> {
    /**
     * Static delegate to the module. This class keeps no state, so every call reaches
     * provideHomeWidgetCompanion again.
     */
    public static BelvoLioHomeWidgetFragment.Companion get(BelvoLioModule module) {
        return g.d(module.provideHomeWidgetCompanion());
    }
}
