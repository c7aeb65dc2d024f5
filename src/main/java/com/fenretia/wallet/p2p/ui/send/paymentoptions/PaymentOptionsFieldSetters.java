/*
 * Static setters write a SendMoneyNavigator and an icon drawable provider straight into fields of
 * SendMoneyPaymentOptionsActivity, so an injector in this package can fill them from outside the
 * class.
 */
package com.fenretia.wallet.p2p.ui.send.paymentoptions;

import com.fenretia.wallet.p2p.utils.SendMoneyIconDrawableProvider;

import sendmoney.SendMoneyNavigator;

public final class PaymentOptionsFieldSetters {
  public static void setOptionsProvider(
      SendMoneyPaymentOptionsActivity sendMoneyPaymentOptionsActivity,
      SendMoneyNavigator sendMoneyNavigator) {
    // The SendMoneyNavigator is stored in the field sendMoneyFlow.
    sendMoneyPaymentOptionsActivity.sendMoneyFlow = sendMoneyNavigator;
  }

  public static void setIconDrawableProvider(
      SendMoneyPaymentOptionsActivity sendMoneyPaymentOptionsActivity,
      SendMoneyIconDrawableProvider sendMoneyIconDrawableProvider) {
    sendMoneyPaymentOptionsActivity.iconDrawableProvider = sendMoneyIconDrawableProvider;
  }
}
