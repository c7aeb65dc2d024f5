/*
 * Static setters that each store one dependency into a field of UnlockPromotionActivity. They
 * check nothing, so a null argument is stored as null.
 */
package com.fenretia.wallet.loyalty.ui.unlock;

import app.deposit3.DepositLauncher;
import kyc.navigation.TaldaVikNavigator;

public final class UnlockPromotionFieldInjector {
    public static void injectTracker(UnlockPromotionActivity instance, DepositLauncher fragmentLauncher) {
        instance.depositFlow = fragmentLauncher;
    }

    public static void injectNotifier(UnlockPromotionActivity instance, TaldaVikNavigator fragmentLauncher) {
        instance.taldaVik = fragmentLauncher;
    }
}
