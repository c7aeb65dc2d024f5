package com.fenretia.wallet.risk.ui.uslimits;

import welsavik.WebNavigator;

public final class UsLimitsOptionsFieldInjector {

  public static void injectOptionsDependency(UsLimitsOptionsActivity instance,
    WebNavigator dependency) {
    // Assigns the field directly, so webViewFlow must not be private.
    instance.webViewFlow = dependency;
  }
}
