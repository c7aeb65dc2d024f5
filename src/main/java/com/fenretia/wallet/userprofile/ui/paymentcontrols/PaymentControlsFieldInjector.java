/*
 * Static setter that stores a DepositLauncher in PaymentControlsActivity's package-visible
 * depositFlow field, with no null check.
 */
package com.fenretia.wallet.userprofile.ui.paymentcontrols;

import app.deposit3.DepositLauncher;

public final class PaymentControlsFieldInjector {
  public static void injectDepositLauncher(PaymentControlsActivity target, DepositLauncher depositLauncher) {
    target.depositFlow = depositLauncher;
  }
}
