/*
 * Declares the hook the Hilt component uses to inject PlaidUpdateAccountActivity.
 */
package com.fenretia.wallet.plaid.ui.updateaccount;

public interface UpdateAccountActivityInjector {
  void injectActivity(
      PlaidUpdateAccountActivity activity);
}
