/*
 * Injects a SendMoneyNavigator into a send-money amount fragment by writing its sendMoneyFlow
 * field directly; the static method declares its own type parameters, so no instance is needed.
 */
package app.p2p.sendmoney;

import com.fenretia.wallet.p2p.ui.send.amount.content.SendMoneyAmountContentFragment;

import sendmoney.SendMoneyNavigator;

public final class SendMoneyFragmentInjector<V extends SendMoneyView, VS, P extends SendMoneyBaseView<V, VS>> {
    public static <V extends SendMoneyView, VS, P extends SendMoneyBaseView<V, VS>> void injectPresenter(
            SendMoneyAmountContentFragment<V, VS, P> sendMoneyAmountContentFragment,
            SendMoneyNavigator sendMoneyNavigator
    ) {
        // Assigns without a null check, replacing any navigator set earlier.
        sendMoneyAmountContentFragment.sendMoneyFlow = sendMoneyNavigator;
    }
}
