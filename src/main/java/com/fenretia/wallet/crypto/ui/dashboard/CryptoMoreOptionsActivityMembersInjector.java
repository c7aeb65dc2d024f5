package com.fenretia.wallet.crypto.ui.dashboard;

import app.navigation.Navigator;

import kyc.navigation.TaldaVikNavigator;

import sendmoney.SendMoneyNavigator;

/**
 * Sets the injected fields of {@link CryptoMoreOptionsActivity}.
 */
public final class CryptoMoreOptionsActivityMembersInjector {

  /**
   * Sets navigator only. The value is assigned without any check.
   */
  public static void injectPresenter(CryptoMoreOptionsActivity instance, Navigator navigator) {
    instance.dashboardFlow = navigator;
  }

  /**
   * Stores the taldaVik argument into the field of the same name.
   */
  public static void injectViewModelFactory(CryptoMoreOptionsActivity instance, TaldaVikNavigator taldaVik) {
    instance.taldaVik = taldaVik;
  }

  /**
   * Sets sendMoneyNavigator. Each of these setters touches exactly one field.
   */
  public static void injectRouter(CryptoMoreOptionsActivity instance, SendMoneyNavigator sendMoneyNavigator) {
    instance.sendMoneyFlow = sendMoneyNavigator;
  }
}
