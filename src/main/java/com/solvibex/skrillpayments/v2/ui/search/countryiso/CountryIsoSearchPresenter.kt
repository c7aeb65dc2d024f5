/*
 * Turns ISO code strings into list items through CountryIsoSearchUiMapper and sends them to the
 * view. When a row is tapped, it asks the view to show details for that item's code.
 */
package com.solvibex.skrillpayments.v2.ui.search.countryiso

import com.fenretia.wallet.base.ui.search.SearchPresenter
import ea.CountryIsoSearchUiMapper
import fa.CountryIsoItem
import app.auth3.ModelProvider as PresenterFacade
import x30.CountryDetails
import z9.CountryIsoSearchPresenterContract
import z9.CountryIsoSearchViewContract

class CountryIsoSearchPresenter(
    presenterFacade: PresenterFacade,
    private val countryIsoSearchUiMapper: CountryIsoSearchUiMapper
) : SearchPresenter<CountryIsoItem, CountryIsoSearchViewContract>(presenterFacade),
    CountryIsoSearchPresenterContract {

    override fun init() = Unit

    override fun onItemClick(item: CountryIsoItem) {
        applyOnView {
            // Only the item's code is passed on, and no other field of the item is used here.
            showCountryDetails(CountryDetails(item.code))
        }
    }

    override fun loadCountries(countries: List<String>) {
        val data = countryIsoSearchUiMapper.map(countries)
        applyOnView { showCountries(data) }
    }
}
