package com.fenretia.wallet.crypto.ui.consent;

/**
 * Performs the field injection of {@code CryptoConsentUsActivity}.
 */
public interface CryptoConsentUsActivityInjector {
  void injectCryptoConsentUsActivity(CryptoConsentUsActivity cryptoConsentUsActivity);
}
