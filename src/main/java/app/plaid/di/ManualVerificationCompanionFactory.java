/*
 * Factory that supplies the PlaidManualVerificationActivity.Companion by delegating to the module.
 * get() and the static provide share one path, which rejects a null result from the module.
 */
package app.plaid.di;

import com.fenretia.wallet.plaid.ui.manualverification.PlaidManualVerificationActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ManualVerificationCompanionFactory implements Factory<PlaidManualVerificationActivity.Companion> {
    private final PlaidModule module;

    public ManualVerificationCompanionFactory(PlaidModule module) {
        this.module = module;
    }

    @Override
    public PlaidManualVerificationActivity.Companion get() {
        return provide(module);
    }

    public static PlaidManualVerificationActivity.Companion provide(PlaidModule plaidModule) {
        // checkNotNullFromProvides throws NullPointerException if the module returns null, so
        // consumers never receive null.
        return Preconditions.checkNotNullFromProvides(plaidModule.getManualVerificationCompanion());
    }
}
