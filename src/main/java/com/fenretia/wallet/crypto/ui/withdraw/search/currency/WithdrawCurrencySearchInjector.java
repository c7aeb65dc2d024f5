package com.fenretia.wallet.crypto.ui.withdraw.search.currency;

/**
 * Implemented by whatever generatedComponent() returns; the base activity casts to this type.
 */
public interface WithdrawCurrencySearchInjector {
  void inject(WithdrawCurrencySearchActivity evmeBexCurrencySearchActivity);
}
