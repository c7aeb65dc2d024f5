package com.fenretia.wallet.belvolio.ui.currency;

/**
 * The object returned by generatedComponent() is cast to this type before the search activity is injected.
 */
public interface AnalyticsCurrencySearchActivityInjector {
  void injectCurrencySearchActivity(AnalyticsCurrencySearchActivity currencySearchActivity);
}
