package com.fenretia.wallet.crypto.ui.withdraw.search.cryptocurrency;

/**
 * Implemented by whatever yM() returns; the base activity casts to this type.
 */
public interface WithdrawCoinNetworkSearchInjector {
  void inject(WithdrawCoinNetworkSearchActivity cryptoNetworkSearchActivity);
}
