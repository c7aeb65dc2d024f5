/*
 * Component contract that fills in a SendMoneyFriendsEducationalActivity's injected members.
 */
package com.fenretia.wallet.p2p.ui.send.educational;

public interface SendMoneyEducationalInjector {
  void injectEducationalActivity(SendMoneyFriendsEducationalActivity activity);
}
