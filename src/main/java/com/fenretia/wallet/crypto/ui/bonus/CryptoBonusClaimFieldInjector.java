package com.fenretia.wallet.crypto.ui.bonus;

import app.navigation.Navigator;

/**
 * Bonus claim field injector
 */
public final class CryptoBonusClaimFieldInjector {

    /**
     * Inject navigator
     *
     * @param instance - activity
     * @param navigator - navigator to inject
     */
    public static void injectRouter(CryptoBonusClaimActivity instance, Navigator navigator) {
        // Writes the field directly, so router must stay package-visible. A null navigator is
        // stored as given.
        instance.dashboardFlow = navigator;
    }
}
