/*
 * Sets two fields of LiteAccountActivity from supplied objects; each static method writes exactly
 * one field and does no checking, so a null argument is stored as null.
 */
package com.solvibex.skrillpayments.v2.ui.liteaccount;

import app.navigation.Navigator;

import helpcenter.HelpCenterLauncher;

public final class LiteAccountActivityFieldInjector {
  /**
   * The parameter name does not match the field it fills: this writes fragmentRouter.
   */
  public static void injectPresenter(LiteAccountActivity instance, Navigator presenter) {
    instance.fragmentRouter = presenter;
  }

  public static void injectRouter(LiteAccountActivity instance, HelpCenterLauncher router) {
    instance.helpInLiteOnboardingRouter = router;
  }
}
