/*
 * Presenter contract that adds a call to load the given country iso codes.
 */
package com.fenretia.wallet.search.ui.countryiso

import com.fenretia.wallet.base.ui.search.SearchPresenter

internal interface CountryIsoSearchPresenter : SearchPresenter<CountryIsoSearchUiModel, CountryIsoSearchView> {
    fun loadCountries(countries: List<String>)
}
