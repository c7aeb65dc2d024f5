package com.fenretia.wallet.risk.ui.uslimits;

import welsavik.WebNavigator;

public final class UsLimitsOptionsFieldInjector {

  public static void injectOptionsDependency(UsLimitsOptionsActivity instance,
    WebNavigator dependency) {
    // Assigns the field directly, so webNavigator must not be private.
    instance.webNavigator = dependency;
  }
}
