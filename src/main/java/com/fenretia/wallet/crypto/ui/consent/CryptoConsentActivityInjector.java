package com.fenretia.wallet.crypto.ui.consent;

/**
 * A class that can perform {@code CryptoConsentActivity} field and method injection. To perform injection, invoke
 * {@link #injectCryptoConsentActivity(CryptoConsentActivity)}.
 */
public interface CryptoConsentActivityInjector {
  /**
   * Performs members-injection on {@code cryptoConsentActivity}.
   */
  void injectCryptoConsentActivity(CryptoConsentActivity cryptoConsentActivity);
}
