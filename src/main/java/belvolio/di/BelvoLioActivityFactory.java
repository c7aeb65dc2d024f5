package belvolio.di;

import com.fenretia.wallet.belvolio.ui.BelvoLioActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for providing the Activity Companion object
 */
public final class BelvoLioActivityFactory implements Factory<BelvoLioActivity.Companion> {
    private final BelvoLioModule module;

    public BelvoLioActivityFactory(BelvoLioModule module) {
        this.module = module;
    }

    @Override
    public BelvoLioActivity.Companion get() {
        return get(module);
    }

    /**
     * Static so generated wiring can call it without an instance. The module method runs on every
     * call, and this class keeps only the module it was given.
     */
    public static BelvoLioActivity.Companion get(BelvoLioModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideActivityCompanion());
    }
}
