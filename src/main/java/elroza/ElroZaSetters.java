package elroza;

import app.deposit3.DepositLauncher;
import exchange.ExchangeNavigator;
import sendmoney.ActivityLauncher;
import sendmoney.SendMoneyNavigator;

import com.fenretia.wallet.dashboard.ui.elroza.ElroZaFragment;

/**
 * Each setter writes one field of the fragment directly. The field written is chosen by the
 * parameter type, not by the method or parameter name. The fragment fields must be visible to this
 * package.
 */
public final class ElroZaSetters {
    /**
     * Sets the given value.
     *
     * @param disposablesFragment the fragment to inject
     * @param disposablesViewModel the field to inject
     */
    public static void setViewModel(ElroZaFragment disposablesFragment,
            DepositLauncher disposablesViewModel) {
        // Writes depositLauncher, not a view model.
        disposablesFragment.depositFlow = disposablesViewModel;
    }

    /**
     * Sets the given value.
     *
     * @param disposablesFragment the fragment to inject
     * @param disposablesNavigator the field to inject
     */
    public static void setNavigator(ElroZaFragment disposablesFragment,
            ExchangeNavigator disposablesNavigator) {
        // Writes exchangeNavigator.
        disposablesFragment.exchangeFlow = disposablesNavigator;
    }

    /**
     * Sets the given value.
     *
     * @param disposablesFragment the fragment to inject
     * @param disposablesState the field to inject
     */
    public static void setState(ElroZaFragment disposablesFragment,
            SendMoneyNavigator disposablesState) {
        // Writes sendMoneyNavigator, not a state.
        disposablesFragment.sendMoneyFlow = disposablesState;
    }

    /**
     * Sets the given value.
     *
     * @param disposablesFragment the fragment to inject
     * @param disposablesPresenter the field to inject
     */
    public static void setPresenter(ElroZaFragment disposablesFragment,
            ActivityLauncher disposablesPresenter) {
        // Writes activityLauncher, not a presenter.
        disposablesFragment.transferFlow = disposablesPresenter;
    }
}
