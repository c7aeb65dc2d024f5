/*
 * Static setters that each write one dependency into a field of a
 * CryptoBalanceWithdrawPreviewActivity. Those fields must be visible within this package, and the
 * setters share no state, so callers may invoke them in any order.
 */
package com.fenretia.wallet.crypto.ui.withdraw.preview;

import kyc.navigation.SearchPermissionLauncher;

import app.auth.SignUpLauncherFactory;

import app.navigation.Navigator;

import welsavik.WebNavigator;

public final class CryptoBalanceWithdrawPreviewFieldInjector {
  public static void injectPrimaryField(CryptoBalanceWithdrawPreviewActivity instance,
      Navigator primaryField) {
    // A plain assignment with no null check; calling it again replaces the earlier value.
    instance.dashboardFlow = primaryField;
  }

  public static void injectSecondaryField(CryptoBalanceWithdrawPreviewActivity instance,
      SearchPermissionLauncher secondaryField) {
    instance.riskFlow = secondaryField;
  }

  public static void injectTertiaryField(CryptoBalanceWithdrawPreviewActivity instance,
      SignUpLauncherFactory tertiaryField) {
    instance.scaPinVerificationFlow = tertiaryField;
  }

  public static void injectQuaternaryField(CryptoBalanceWithdrawPreviewActivity instance,
      WebNavigator quaternaryField) {
    instance.webViewFlow = quaternaryField;
  }
}
