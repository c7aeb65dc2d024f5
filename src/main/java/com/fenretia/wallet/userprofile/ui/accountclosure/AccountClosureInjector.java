package com.fenretia.wallet.userprofile.ui.accountclosure;

/**
 * Implemented by whatever generatedComponent() returns. injectMembers calls it at most once per activity.
 */
public interface AccountClosureInjector {
  void inject(AccountClosureActivity instance);
}
