/*
 * Component contract that fills in a SendMoneySendToBankAccountActivity's injected members.
 */
package com.fenretia.wallet.p2p.ui.send.bankaccount;

public interface SendMoneyBankAccountInjector {
  void injectBankAccountActivity(SendMoneySendToBankAccountActivity activity);
}
