package com.fenretia.wallet.crypto.ui.dashboard;

/**
 * A class that can perform {@code CryptoMoreOptionsActivity} field and method injection. To perform injection, invoke
 * {@link #injectCryptoMoreOptionsActivity(CryptoMoreOptionsActivity)}.
 */
public interface CryptoMoreOptionsActivityInjector {
  /**
   * Performs members-injection on {@code cryptoMoreOptionsActivity}.
   */
  void injectCryptoMoreOptionsActivity(CryptoMoreOptionsActivity cryptoMoreOptionsActivity);
}
