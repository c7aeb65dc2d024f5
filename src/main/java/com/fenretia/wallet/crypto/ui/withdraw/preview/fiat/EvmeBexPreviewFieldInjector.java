/*
 * Each static method stores one injected object in one field of an EvmeBexPreviewActivity; the
 * four methods share no state, so their order does not matter.
 */
package com.fenretia.wallet.crypto.ui.withdraw.preview.fiat;

import kyc.navigation.SearchPermissionLauncher;

import app.auth.SignUpLauncherFactory;

import app.navigation.Navigator;

import welsavik.WebNavigator;

public final class EvmeBexPreviewFieldInjector {
  public static void injectPrimaryField(EvmeBexPreviewActivity instance,
      Navigator primaryField) {
    instance.dashboardFlow = primaryField;
  }

  public static void injectSecondaryField(EvmeBexPreviewActivity instance,
      SearchPermissionLauncher secondaryField) {
    instance.riskFlow = secondaryField;
  }

  public static void injectTertiaryField(EvmeBexPreviewActivity instance,
      SignUpLauncherFactory tertiaryField) {
    // Nothing is validated here: a null argument is stored as given, overwriting any earlier
    // value.
    instance.scaPinVerificationFlow = tertiaryField;
  }

  public static void injectQuaternaryField(EvmeBexPreviewActivity instance,
      WebNavigator quaternaryField) {
    instance.webViewFlow = quaternaryField;
  }
}
