/*
 * A static setter that writes a TaldaVikNavigator straight into an EvmeBexWidgetFragment's
 * taldaVik field, without null checks.
 */
package crypto.withdraw.di;

import com.fenretia.wallet.crypto.ui.dashboard.widget.withdraw.EvmeBexWidgetFragment;

import kyc.navigation.TaldaVikNavigator;

public final class WithdrawWidgetInjection {

    public static void setTaldaVik(EvmeBexWidgetFragment returnRouter, TaldaVikNavigator router) {
        returnRouter.taldaVik = router;
    }

}
