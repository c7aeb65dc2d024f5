package com.fenretia.wallet.crypto.ui.common;

/**
 * A class that can perform {@code CryptoCurrencySearchActivity} field and method injection. To perform injection, invoke
 * {@link #injectCryptoCurrencySearchActivity(CryptoCurrencySearchActivity)}.
 */
public interface CryptoCurrencySearchActivityInjector {
  /**
   * Performs members-injection on {@code cryptoCurrencySearchActivity}.
   */
  void injectCryptoCurrencySearchActivity(CryptoCurrencySearchActivity cryptoCurrencySearchActivity);
}
