package com.fenretia.wallet.search.ui.countryiso;

/**
 * inject() casts the result of generatedComponent() to this interface.
 */
public interface CountryIsoSearchInjector {

    void injectCountryIsoSearchActivity(CountryIsoSearchActivity activity);

}
