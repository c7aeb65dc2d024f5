package com.fenretia.wallet.crypto.ui.withdraw.search.provider;

/**
 * Implemented by whatever generatedComponent() returns; the base activity casts to this type.
 */
public interface WithdrawalProviderSearchInjector {
  void inject(WithdrawalProviderSearchActivity cryptoWithdrawalProviderSearchActivity);
}
