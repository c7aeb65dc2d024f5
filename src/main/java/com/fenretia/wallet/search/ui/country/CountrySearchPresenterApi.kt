/*
 * Presenter contract for country search, adding one entry point that loads countries from the
 * input or the repository.
 */
package com.fenretia.wallet.search.ui.country

import com.fenretia.wallet.base.ui.search.SearchPresenter
import com.fenretia.wallet.commons.api.model.Country
import country.CountrySearchInput

interface CountrySearchPresenterApi: SearchPresenter<Country, CountrySearchView> {
    fun loadCountries(onlyAllowedCountries: Boolean, countrySearchInput: CountrySearchInput)
}
