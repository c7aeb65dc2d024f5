package com.fenretia.wallet.crypto.ui.dashboard;

/**
 * A class that can perform {@code CryptoDashboardFragment} field and method injection. To perform injection, invoke
 * {@link #injectCryptoDashboardFragment(CryptoDashboardFragment)}.
 */
public interface CryptoDashboardFragmentInjector {
  /**
   * Performs members-injection on {@code cryptoDashboardFragment}.
   */
  void injectCryptoDashboardFragment(CryptoDashboardFragment cryptoDashboardFragment);
}
