package com.fenretia.wallet.p2p.ui.send.recipient.crypto;

public interface CryptoRecipientInjector {
  /**
   * The object generatedComponent() returns must implement this, or the cast in CryptoRecipientBaseActivity fails.
   */
  void injectCryptoRecipient(SendMoneySelectRecipientCryptoActivity sendMoneySelectRecipientCryptoActivity);
}
