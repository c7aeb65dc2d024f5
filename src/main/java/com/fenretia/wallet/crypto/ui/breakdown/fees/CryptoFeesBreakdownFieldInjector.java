package com.fenretia.wallet.crypto.ui.breakdown.fees;

import welsavik.WebNavigator;

/**
 * Fees breakdown field injector
 */
public final class CryptoFeesBreakdownFieldInjector {

    /**
     * Inject coordinator
     *
     * @param instance - activity
     * @param coordinator - coordinator to inject
     */
    public static void injectCoordinator(CryptoFeesBreakdownActivity instance, WebNavigator coordinator) {
        // Direct field write: coordinator must stay package-visible, and a null coordinator is
        // stored unchanged.
        instance.webViewFlow = coordinator;
    }
}
