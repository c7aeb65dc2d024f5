package com.fenretia.wallet.crypto.ui.dashboard;

/**
 * A class that can perform {@code CryptoInfoActivity} field and method injection. To perform injection, invoke
 * {@link #injectCryptoInfoActivity(CryptoInfoActivity)}.
 */
public interface CryptoInfoActivityInjector {
  /**
   * Performs members-injection on {@code cryptoInfoActivity}.
   */
  void injectCryptoInfoActivity(CryptoInfoActivity cryptoInfoActivity);
}
