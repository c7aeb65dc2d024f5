package com.fenretia.wallet.p2p.ui.send.recipient.fiat;

public interface FiatRecipientInjector {
  /**
   * The object generatedComponent() returns must implement this, or the cast in FiatRecipientBaseActivity fails.
   */
  void injectFiatRecipient(SendMoneySelectRecipientFiatActivity sendMoneySelectRecipientFiatActivity);
}
