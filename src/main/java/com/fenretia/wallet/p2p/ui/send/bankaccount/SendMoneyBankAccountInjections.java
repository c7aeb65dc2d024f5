/*
 * Stores an injected MoneyTransferLauncher in the moneyTransferFlow field of a
 * SendMoneySendToBankAccountActivity.
 */
package com.fenretia.wallet.p2p.ui.send.bankaccount;

import navigation.MoneyTransferLauncher;

public final class SendMoneyBankAccountInjections {
  public static void injectMoneyTransferLauncher(
      final SendMoneySendToBankAccountActivity component, final MoneyTransferLauncher moneyTransferLauncher) {
    component.moneyTransferFlow = moneyTransferLauncher;
  }
}
