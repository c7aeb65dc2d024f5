package com.fenretia.wallet.p2p.ui.currency;

public interface SendMoneyCurrencyInjector {
  /**
   * The object yM() returns must implement this, or the injection cast fails.
   */
  void injectSendMoneyCurrency(SendMoneyCurrencyActivity activity);
}
