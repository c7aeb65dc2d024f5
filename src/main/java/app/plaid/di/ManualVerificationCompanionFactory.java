package app.plaid.di;

import com.fenretia.wallet.plaid.ui.manualverification.PlaidManualVerificationActivity;

import ur.d;
import ur.g;

public final class ManualVerificationCompanionFactory implements d<PlaidManualVerificationActivity.Companion> {
    /**
     * Returns the module's manual verification companion, passed through g.d.
     */
    public static PlaidManualVerificationActivity.Companion provide(PlaidModule plaidModule) {
        return g.d(plaidModule.getManualVerificationCompanion());
    }
}
