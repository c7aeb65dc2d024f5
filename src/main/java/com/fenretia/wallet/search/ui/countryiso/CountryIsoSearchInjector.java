package com.fenretia.wallet.search.ui.countryiso;

/**
 * inject() casts the result of yM() to this interface.
 */
public interface CountryIsoSearchInjector {

    void injectCountryIsoSearchActivity(CountryIsoSearchActivity activity);

}
