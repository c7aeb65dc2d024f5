/*
 * Each static method stores one injected navigator in a CryptoConsentActivity field:
 * injectPresenter sets dashboardFlow, and injectViewModelFactory sets webViewFlow.
 */
package com.fenretia.wallet.crypto.ui.consent;

import app.navigation.Navigator;

import welsavik.WebNavigator;

/**
 * Sets the injected fields of {@link CryptoConsentActivity}.
 */
public final class CryptoConsentActivityMembersInjector {

  public static void injectPresenter(CryptoConsentActivity instance, Navigator navigator) {
    instance.dashboardFlow = navigator;
  }

  public static void injectViewModelFactory(CryptoConsentActivity instance, WebNavigator webNavigator) {
    instance.webViewFlow = webNavigator;
  }
}
