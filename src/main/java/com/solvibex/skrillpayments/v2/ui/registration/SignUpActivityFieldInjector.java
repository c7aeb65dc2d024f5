/*
 * Sets two fields of SignUpActivity, one per static method, by plain assignment with no null or
 * duplicate checks.
 */
package com.solvibex.skrillpayments.v2.ui.registration;

import app.navigation.DeepLinkLauncher;

import welsavik.WebNavigator;

public final class SignUpActivityFieldInjector {
  public static void injectPresenter(SignUpActivity instance, DeepLinkLauncher presenter) {
    instance.postLoginFlow = presenter;
  }

  /**
   * Writes webViewFlow, not a field named after the parameter.
   */
  public static void injectRouter(SignUpActivity instance, WebNavigator router) {
    instance.webViewFlow = router;
  }
}
