/*
 * Assigns six dependencies to fields of TransferActivity, one static method per field, each a
 * plain assignment with no checking. Parameter names often differ from the target fields, so each
 * method's body, not its name, shows which field it sets; for example injectTracker writes
 * taldaVik and injectOptions writes levelsFlow.
 */
package com.solvibex.skrillpayments.v2.ui.transfers;

import kyc.navigation.TaldaVikNavigator;

import app.deposit3.DepositLauncher;

import app.crypto.shared.ActivityResultProvider;

import navigation.MoneyTransferLauncher;

import app.withdraw.api.WithdrawFlow;

import levels.LoyaltyNavigator;

public final class TransferActivityFieldInjector {
  public static void injectPresenter(TransferActivity instance, ActivityResultProvider presenter) {
    instance.paymentMethodsFlow = presenter;
  }

  public static void injectRouter(TransferActivity instance, DepositLauncher router) {
    instance.depositFlow = router;
  }

  public static void injectTracker(TransferActivity instance, TaldaVikNavigator tracker) {
    instance.taldaVik = tracker;
  }

  public static void injectOptions(TransferActivity instance, LoyaltyNavigator options) {
    instance.levelsFlow = options;
  }

  /**
   * Writes moneyTransferFlow; passing null stores null.
   */
  public static void injectFlow(TransferActivity instance, MoneyTransferLauncher flow) {
    instance.moneyTransferFlow = flow;
  }

  /**
   * Fills withdrawFlow from the WithdrawFlow argument.
   */
  public static void injectNavigator(TransferActivity instance, WithdrawFlow navigator) {
    instance.withdrawFlow = navigator;
  }
}
