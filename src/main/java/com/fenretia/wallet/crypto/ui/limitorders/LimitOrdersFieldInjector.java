package com.fenretia.wallet.crypto.ui.limitorders;

import kyc.navigation.TaldaVikNavigator;

public final class LimitOrdersFieldInjector {
    /**
     * Assigns taldaVikNavigator directly, so the field must stay visible within this package.
     */
    public static void injectOrderUseCase(CryptoLimitOrdersActivity cryptoLimitOrdersActivity, TaldaVikNavigator taldaVikNavigator) {
        cryptoLimitOrdersActivity.taldaVik = taldaVikNavigator;
    }
}
