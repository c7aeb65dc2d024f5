package com.fenretia.wallet.search.ui.currency;

/**
 * inject() casts the result of generatedComponent() to this interface.
 */
public interface CurrencySearchInjector {

    void injectCurrencySearchActivity(CurrencySearchActivity activity);

}
