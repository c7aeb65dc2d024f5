package com.fenretia.wallet.plaid.ui.manualverification;

/**
 * inject() casts generatedComponent() to this type to set the fragment's members.
 */
public interface ManualVerificationFragmentInjector {
  void injectFragment(
      TorteBexFragment fragment);
}
