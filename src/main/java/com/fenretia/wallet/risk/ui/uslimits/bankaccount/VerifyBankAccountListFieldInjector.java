/*
 * Static setters that write Hilt-supplied dependencies straight into fields of
 * VerifyBankAccountListActivity.
 */
package com.fenretia.wallet.risk.ui.uslimits.bankaccount;

import app.launcher.ResultLauncherFactory;
import welsavik.WebNavigator;

public final class VerifyBankAccountListFieldInjector {

  /**
   * Direct assignment requires plaidFlow and webViewFlow to be non-private.
   */
  public static void injectOptionsDependency(VerifyBankAccountListActivity instance,
    ResultLauncherFactory dependency) {
    instance.plaidFlow = dependency;
  }


  public static void injectListDependency(
    VerifyBankAccountListActivity instance, WebNavigator dependency) {
    instance.webViewFlow = dependency;
  }
}
