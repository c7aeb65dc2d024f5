/*
 * Supplies a ToggleItem by passing the stored Resources and BelvoLioRemoteConfig to the module's
 * provideBelvoLioFormatter method. The instance get forwards its three fields to the static get,
 * so both routes run the same module call and null check. Nothing is cached here, so every get
 * reaches the module again.
 */
package belvolio.di;

import android.content.res.Resources;

import app.analytics.shared.ToggleItem;

import com.fenretia.wallet.belvolio.domain.BelvoLioRemoteConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BelvoLioCoordinatorFactory implements Factory<ToggleItem> {
    private final BelvoLioModule module;
    /**
     * Both dependencies are plain values, not Providers, so the factory keeps the exact Resources
     * and config it was built with for its whole life.
     */
    private final Resources resources;
    private final BelvoLioRemoteConfig belvoLioRemoteConfig;

    public BelvoLioCoordinatorFactory(
            BelvoLioModule module,
            Resources resources,
            BelvoLioRemoteConfig belvoLioRemoteConfig) {
        this.module = module;
        this.resources = resources;
        this.belvoLioRemoteConfig = belvoLioRemoteConfig;
    }

    @Override
    public ToggleItem get() {
        return get(module, resources, belvoLioRemoteConfig);
    }

    /**
     * Needs a finished BelvoLioRemoteConfig, such as the one
     * BelvoLioRemoteConfigFactory returns, so that config must be built before this is
     * called.
     */
    public static ToggleItem get(BelvoLioModule module,
                                 Resources resources,
                                 BelvoLioRemoteConfig belvoLioRemoteConfig) {
        // checkNotNullFromProvides throws NullPointerException if the module returns null, so
        // callers never receive a null ToggleItem.
        return Preconditions.checkNotNullFromProvides(module.provideBelvoLioFormatter(resources, belvoLioRemoteConfig));
    }


}
