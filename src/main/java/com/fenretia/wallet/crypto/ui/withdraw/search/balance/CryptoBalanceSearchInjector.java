package com.fenretia.wallet.crypto.ui.withdraw.search.balance;

/**
 * Implemented by whatever generatedComponent() returns; the base activity casts to this type.
 */
public interface CryptoBalanceSearchInjector {
  void inject(CryptoBalanceSearchActivity cryptoBalanceSearchActivity);
}
