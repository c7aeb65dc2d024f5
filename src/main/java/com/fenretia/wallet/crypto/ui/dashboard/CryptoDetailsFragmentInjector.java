package com.fenretia.wallet.crypto.ui.dashboard;

/**
 * A class that can perform {@code CryptoDetailsFragment} field and method injection. To perform injection, invoke
 * {@link #injectCryptoDetailsFragment(CryptoDetailsFragment)}.
 */
public interface CryptoDetailsFragmentInjector {
  /**
   * Performs members-injection on {@code cryptoDetailsFragment}.
   */
  void injectCryptoDetailsFragment(CryptoDetailsFragment cryptoDetailsFragment);
}
