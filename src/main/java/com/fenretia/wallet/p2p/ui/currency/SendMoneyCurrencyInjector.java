package com.fenretia.wallet.p2p.ui.currency;

public interface SendMoneyCurrencyInjector {
  /**
   * The object generatedComponent() returns must implement this, or the injection cast fails.
   */
  void injectSendMoneyCurrency(SendMoneyCurrencyActivity activity);
}
