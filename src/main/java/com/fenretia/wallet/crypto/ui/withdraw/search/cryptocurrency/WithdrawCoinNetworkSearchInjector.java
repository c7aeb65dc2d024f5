package com.fenretia.wallet.crypto.ui.withdraw.search.cryptocurrency;

/**
 * Implemented by whatever generatedComponent() returns; the base activity casts to this type.
 */
public interface WithdrawCoinNetworkSearchInjector {
  void inject(WithdrawCoinNetworkSearchActivity cryptoNetworkSearchActivity);
}
