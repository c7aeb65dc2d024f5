package com.fenretia.wallet.p2p.ui.send.status;

public interface StatusInjector {
  /**
   * The object generatedComponent() returns must implement this, or the cast in BaseStatusActivity fails.
   */
  void injectStatus(SendMoneyStatusActivity sendMoneyStatusActivity);
}
