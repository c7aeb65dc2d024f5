package com.fenretia.wallet.deposit.ui.amount.currency;

/**
 * Injects the members of {@link DepositCurrencySearchActivity}.
 */
public interface CurrencySearchActivityInjector {
  /**
   * The component from generatedComponent must implement this, since injectActivity casts it to
   * this type.
   */
  void inject(DepositCurrencySearchActivity activity);
}
