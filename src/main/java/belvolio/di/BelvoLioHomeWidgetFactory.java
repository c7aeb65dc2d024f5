package belvolio.di;

import com.fenretia.wallet.belvolio.ui.widget.BelvoLioHomeWidgetFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for providing the Widget Companion object
 */
public final class BelvoLioHomeWidgetFactory implements Factory<BelvoLioHomeWidgetFragment.Companion> {
    private final BelvoLioModule module;

    public BelvoLioHomeWidgetFactory(BelvoLioModule module) {
        this.module = module;
    }

    @Override
    public BelvoLioHomeWidgetFragment.Companion get() {
        return get(module);
    }

    /**
     * Static delegate to the module. This class caches no result, so every call reaches
     * provideHomeWidgetCompanion again.
     */
    public static BelvoLioHomeWidgetFragment.Companion get(BelvoLioModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideHomeWidgetCompanion());
    }
}
