package com.fenretia.wallet.p2p.ui.currency;

public interface CryptoCurrencySearchInjector {
  /**
   * The object generatedComponent() returns must implement this, or the injection cast fails.
   */
  void injectSearchActivity(CryptoCurrencySearchActivity activity);
}
