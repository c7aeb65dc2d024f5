/*
 * Two static setters each write one navigator straight into a field of a
 * SendMoneySelectRecipientActivity. The generic bounds only carry the activity's own type
 * parameters through. Neither setter checks for null or for an earlier value, so the caller
 * decides when, and how often, each field is set.
 */
package app.p2p.di;

import kyc.navigation.TaldaVikNavigator;

import sendmoney.SendMoneyNavigator;

import com.fenretia.wallet.p2p.ui.send.recipient.SendMoneySelectRecipientActivity;
import com.fenretia.wallet.p2p.ui.send.recipient.SendMoneySelectRecipientView;

/**
 * Sets the activity's fields directly, so taldaVikNavigator and sendMoneyNavigator must stay
 * non-private and reachable from this package.
 */
public final class SendMoneySelectRecipientInjector<V extends SendMoneySelectRecipientView, P extends RecipientContactsView<V>> {
    public static <V extends com.fenretia.wallet.p2p.ui.send.recipient.SendMoneySelectRecipientView, P extends RecipientContactsView<V>> void injectFirstDependency(SendMoneySelectRecipientActivity<V, P> instance, TaldaVikNavigator taldaVikNavigator) {
        // A later call overwrites whatever this field held; a null argument is stored as given.
        instance.taldaVik = taldaVikNavigator;
    }

    public static <V extends com.fenretia.wallet.p2p.ui.send.recipient.SendMoneySelectRecipientView, P extends RecipientContactsView<V>> void injectSecondDependency(SendMoneySelectRecipientActivity<V, P> instance, SendMoneyNavigator sendMoneyNavigator) {
        instance.sendMoneyFlow = sendMoneyNavigator;
    }
}
