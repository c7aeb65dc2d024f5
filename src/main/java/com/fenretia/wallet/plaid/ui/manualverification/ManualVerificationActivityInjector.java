/*
 * Declares the hook the Hilt component uses to inject PlaidManualVerificationActivity.
 */
package com.fenretia.wallet.plaid.ui.manualverification;

public interface ManualVerificationActivityInjector {
  void injectActivity(
      PlaidManualVerificationActivity activity);
}
