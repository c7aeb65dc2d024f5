package com.fenretia.wallet.crypto.ui.withdraw.search.network;

/**
 * Implemented by whatever generatedComponent() returns; the base activity casts to this type.
 */
public interface CryptoNetworkSearchInjector {
  void inject(CryptoNetworkSearchActivity cryptoNetworkSearchActivity);
}
