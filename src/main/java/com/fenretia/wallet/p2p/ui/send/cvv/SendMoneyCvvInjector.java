/*
 * Component contract that fills in a SendMoneyCvvActivity's injected members.
 */
package com.fenretia.wallet.p2p.ui.send.cvv;

public interface SendMoneyCvvInjector {
  void injectCvvActivity(SendMoneyCvvActivity activity);
}
