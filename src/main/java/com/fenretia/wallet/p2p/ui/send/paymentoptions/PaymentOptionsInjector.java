package com.fenretia.wallet.p2p.ui.send.paymentoptions;

public interface PaymentOptionsInjector {
  /**
   * The object yM() returns must implement this, or the cast in the base activity fails.
   */
  void injectPaymentOptions(
      SendMoneyPaymentOptionsActivity sendMoneyPaymentOptionsActivity);
}
