/*
 * Member-injection helper that stores the given AuthNavigator in the activationFlow field of a
 * DepositInstrumentsFragment.
 */
package deposit.ui.inject;

import com.fenretia.wallet.deposit.ui.instruments.DepositInstrumentsFragment;

import app.auth.AuthNavigator;

public final class FragmentInjections {

    public static void setPresenter(DepositInstrumentsFragment instance, AuthNavigator presenter) {
        instance.activationFlow = presenter;
    }
}
