/*
 * Turns country iso codes into UI models and passes them to the view. It also turns a clicked
 * model into a CountryIsoSearchResult for the view.
 */
package com.fenretia.wallet.search.ui.countryiso

import country.CountryIsoSearchResult
import app.auth3.ModelProvider as PresenterFacade
import app.search.SearchPresenter as BaseSearchPresenter

internal class CountryIsoSearchPresenterImpl(
    presenterFacade: PresenterFacade,
    private val countryIsoSearchUiMapper: CountryIsoSearchUiMapper
) : BaseSearchPresenter<CountryIsoSearchUiModel, CountryIsoSearchView>(presenterFacade), CountryIsoSearchPresenter {

    /**
     * Nothing is loaded up front. The list arrives later through loadCountries.
     */
    override fun init() {}

    override fun onItemClicked(item: CountryIsoSearchUiModel) {
        applyOnView { showItem(CountryIsoSearchResult(item.isoCode)) }
    }

    override fun loadCountries(countries: List<String>) {
        val listOfCountries = countryIsoSearchUiMapper.mapCountries(countries)
        applyOnView { showItems(listOfCountries) }
    }
}
