/*
 * Factory that turns the module and a Companion into a ResultLauncherFactory. get() forwards both
 * stored values to provide, which calls the module and rejects a null result.
 */
package app.plaid.di;

import com.fenretia.wallet.plaid.ui.manualverification.PlaidManualVerificationActivity;

import app.launcher.ResultLauncherFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ManualVerificationPresenterFactory implements Factory<ResultLauncherFactory> {
    private final PlaidModule module;

    /**
     * Held as a plain value rather than a Provider, so every get() passes the same Companion
     * instance.
     */
    private final PlaidManualVerificationActivity.Companion companion;

    public ManualVerificationPresenterFactory(PlaidModule module, PlaidManualVerificationActivity.Companion companion) {
        this.module = module;
        this.companion = companion;
    }

    @Override
    public ResultLauncherFactory get() {
        return provide(module, companion);
    }

    public static ResultLauncherFactory provide(PlaidModule plaidModule, PlaidManualVerificationActivity.Companion companion) {
        // Every call asks the module again; whether that yields a fresh launcher factory depends
        // on the module. A null result throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(plaidModule.provideManualVerificationNavigator(companion));
    }
}
