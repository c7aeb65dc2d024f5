/*
 * Static setters that write a Navigator into CryptoPortfolioActivity's dashboardFlow and a
 * TaldaVikNavigator into its taldaVik field; writing the fields directly means they must be
 * visible within this package.
 */
package com.fenretia.wallet.crypto.ui.dashboard.portfolio;

import kyc.navigation.TaldaVikNavigator;

import app.navigation.Navigator;

public final class CryptoPortfolioFieldInjector {
    public static void injectDataStore(CryptoPortfolioActivity cryptoPortfolioActivity, Navigator navigator) {
        cryptoPortfolioActivity.dashboardFlow = navigator;
    }

    public static void injectTradeUseCase(CryptoPortfolioActivity cryptoPortfolioActivity, TaldaVikNavigator taldaVikNavigator) {
        cryptoPortfolioActivity.taldaVik = taldaVikNavigator;
    }
}
