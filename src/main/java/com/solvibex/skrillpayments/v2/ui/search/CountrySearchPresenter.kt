/*
 * Loads country lists for the country search screen on request. loadCountries shows a loading
 * state, fetches from CountryRepository inside launchUI, then hides loading and hands the list to
 * the view in one performOnView block. Nothing loads at init, so the view must call loadCountries
 * to see any countries.
 */
package com.solvibex.skrillpayments.v2.ui.search

import com.solvibex.skrillpayments.v2.ui.search.CountrySearchContract.CountrySearchPresenterApi
import com.solvibex.skrillpayments.v2.ui.search.CountrySearchContract.CountrySearchView
import app.auth3.ModelProvider as PresenterFacade
import com.fenretia.wallet.base.ui.search.SearchPresenter
import session.CountryRepository
import model.Country
import javax.inject.Inject

/**
 *
 * Presenter implementation for [CountrySearchView]
 */
class CountrySearchPresenter @Inject constructor(
    presenterFacade: PresenterFacade,
    private val countryRepo: CountryRepository
) : SearchPresenter<Country, CountrySearchView>(presenterFacade),
    CountrySearchPresenterApi {

    override fun init() {
        // Nothing to do here
    }

    override fun loadCountries(onlyAllowedCountries: Boolean) {
        performOnView { it.showLoading() }

        // The fetch runs inside the launchUI block because fetchCountries suspends. showLoading is
        // called before the block starts, so the indicator is already up while the repository call
        // is pending.
        launchUI {
            val countries = fetchCountries(onlyAllowedCountries)
            performOnView {
                it.hideLoading()
                it.showCountries(countries)
            }
        }
    }

    private suspend fun fetchCountries(onlyAllowedCountries: Boolean): List<Country> {
        return if (onlyAllowedCountries) {
            countryRepo.getAllowedCountries()
        } else {
            countryRepo.getCountries()
        }
    }
}
