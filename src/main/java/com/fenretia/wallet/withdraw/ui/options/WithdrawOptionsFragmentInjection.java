/*
 * Static setters that place each injected dependency into a WithdrawOptionsFragment field. A
 * setter's letter does not match its field's name; for example, setX stores an
 * InstrumentKycNavigator in bankVerificationFlow.
 */
package com.fenretia.wallet.withdraw.ui.options;

import app.launcher.ResultLauncherFactory;
import app.navigation.Navigator;
import kyc.navigation.InstrumentKycNavigator;
import kyc.navigation.TaldaVikNavigator;

public final class WithdrawOptionsFragmentInjection {

    public static void setX(WithdrawOptionsFragment instance, InstrumentKycNavigator x) {
        instance.bankVerificationFlow = x;
    }


    /**
     * setY stores a Navigator in the field dashboardFlow.
     */
    public static void setY(WithdrawOptionsFragment instance, Navigator y) {
        instance.dashboardFlow = y;
    }


    public static void setV(WithdrawOptionsFragment instance, TaldaVikNavigator v) {
        instance.taldaVik = v;
    }


    public static void setW(WithdrawOptionsFragment instance, ResultLauncherFactory w) {
        instance.plaidFlow = w;
    }
}
