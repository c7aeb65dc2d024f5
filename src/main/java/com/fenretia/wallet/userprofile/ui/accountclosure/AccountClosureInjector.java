package com.fenretia.wallet.userprofile.ui.accountclosure;

/**
 * Implemented by whatever yM() returns. injectMembers calls it at most once per activity.
 */
public interface AccountClosureInjector {
  void inject(AccountClosureActivity instance);
}
