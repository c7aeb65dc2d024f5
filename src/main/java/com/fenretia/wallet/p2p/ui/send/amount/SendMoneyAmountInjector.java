/*
 * Component contract that fills in a SendMoneyAmountActivity's injected members.
 */
package com.fenretia.wallet.p2p.ui.send.amount;

public interface SendMoneyAmountInjector {
  void injectAmountActivity(SendMoneyAmountActivity activity);
}
