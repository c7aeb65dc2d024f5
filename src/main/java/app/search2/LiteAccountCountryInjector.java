package app.search2;

import com.solvibex.skrillpayments.v2.ui.liteaccount.countryAndCurrency.LiteAccountCountryAndCurrencyFragment;

/**
 * inject() casts generatedComponent() to this type, so the component must implement it.
 */
public interface LiteAccountCountryInjector {
  void injectCountryAndCurrency(LiteAccountCountryAndCurrencyFragment fragment);
}
