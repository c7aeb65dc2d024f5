/*
 * Static setters that each store one navigator in a package-visible field of
 * AccountClosureActivity, with no null check.
 */
package com.fenretia.wallet.userprofile.ui.accountclosure;

import app.help.navigation.HelpNavigator;

import welsavik.WebNavigator;

import app.auth.DeepLinkNavigator;

public final class AccountClosureFieldInjector {
  public static void injectHelpNavigator(AccountClosureActivity target, HelpNavigator helpNavigator) {
    target.helpCenterFlow = helpNavigator;
  }

  public static void injectDeepLinkNavigator(AccountClosureActivity target, DeepLinkNavigator deepLinkNavigator) {
    // DeepLinkNavigator is stored in loginFlow, a field not named after its type.
    target.loginFlow = deepLinkNavigator;
  }

  public static void injectWebNavigator(AccountClosureActivity target, WebNavigator webNavigator) {
    target.webViewFlow = webNavigator;
  }
}
