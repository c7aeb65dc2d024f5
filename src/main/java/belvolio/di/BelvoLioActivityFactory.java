package belvolio.di;

import com.fenretia.wallet.belvolio.ui.BelvoLioActivity;

import ur.d;
import ur.g;

/**
 * Factory for providing the Activity Companion object
 */
public final class BelvoLioActivityFactory implements d<BelvoLioActivity.Companion> {
    /**
     * Static so generated wiring can call it without an instance. The module method runs on every
     * call, and this class keeps no state of its own.
     */
    public static BelvoLioActivity.Companion get(BelvoLioModule module) {
        return g.d(module.provideActivityCompanion());
    }
}
