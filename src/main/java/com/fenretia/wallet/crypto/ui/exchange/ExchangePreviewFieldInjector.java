/*
 * Three static setters, each writing one dependency straight into an ExchangePreviewActivity
 * field: the Navigator goes to dashboardFlow, the SearchPermissionLauncher to riskFlow and the
 * WebNavigator to webViewFlow. Each call overwrites the earlier value, and a null argument stores
 * null.
 */
package com.fenretia.wallet.crypto.ui.exchange;

import kyc.navigation.SearchPermissionLauncher;

import app.navigation.Navigator;

import welsavik.WebNavigator;

public final class ExchangePreviewFieldInjector {
    public static void injectDataStore(ExchangePreviewActivity exchangePreviewActivity, Navigator navigator) {
        exchangePreviewActivity.dashboardFlow = navigator;
    }

    public static void injectPreviewData(ExchangePreviewActivity exchangePreviewActivity, SearchPermissionLauncher searchPermissionLauncher) {
        exchangePreviewActivity.riskFlow = searchPermissionLauncher;
    }

    public static void injectPreviewExtra(ExchangePreviewActivity exchangePreviewActivity, WebNavigator webNavigator) {
        exchangePreviewActivity.webViewFlow = webNavigator;
    }
}
