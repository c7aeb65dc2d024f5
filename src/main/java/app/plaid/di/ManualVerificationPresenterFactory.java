package app.plaid.di;

import com.fenretia.wallet.plaid.ui.manualverification.PlaidManualVerificationActivity;

import app.launcher.ResultLauncherFactory;
import ur.d;
import ur.g;

public final class ManualVerificationPresenterFactory implements d<ResultLauncherFactory> {
    /**
     * Returns the navigator the module builds from the companion, passed through g.d.
     */
    public static ResultLauncherFactory provide(PlaidModule plaidModule, PlaidManualVerificationActivity.Companion companion) {
        return g.d(plaidModule.provideManualVerificationNavigator(companion));
    }
}
