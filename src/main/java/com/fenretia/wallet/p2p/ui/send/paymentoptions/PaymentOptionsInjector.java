package com.fenretia.wallet.p2p.ui.send.paymentoptions;

public interface PaymentOptionsInjector {
  /**
   * The object generatedComponent() returns must implement this, or the cast in the base activity fails.
   */
  void injectPaymentOptions(
      SendMoneyPaymentOptionsActivity sendMoneyPaymentOptionsActivity);
}
