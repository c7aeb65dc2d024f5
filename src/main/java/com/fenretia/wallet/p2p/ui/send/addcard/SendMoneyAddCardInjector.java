/*
 * Component contract that fills in a SendMoneyAddCardActivity's injected members.
 */
package com.fenretia.wallet.p2p.ui.send.addcard;

public interface SendMoneyAddCardInjector {
  void injectAddCardActivity(SendMoneyAddCardActivity activity);
}
