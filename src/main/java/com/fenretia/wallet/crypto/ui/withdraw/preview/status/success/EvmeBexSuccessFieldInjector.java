/*
 * Two static setters that store a Navigator and a WebNavigator in fields of an
 * EvmeBexSuccessActivity, each by direct assignment with no checks.
 */
package com.fenretia.wallet.crypto.ui.withdraw.preview.status.success;

import app.navigation.Navigator;

import welsavik.WebNavigator;

public final class EvmeBexSuccessFieldInjector {
  public static void injectPrimaryField(EvmeBexSuccessActivity instance,
      Navigator primaryField) {
    instance.dashboardFlow = primaryField;
  }

  public static void injectSecondaryField(EvmeBexSuccessActivity instance,
      WebNavigator secondaryField) {
    instance.webViewFlow = secondaryField;
  }
}
