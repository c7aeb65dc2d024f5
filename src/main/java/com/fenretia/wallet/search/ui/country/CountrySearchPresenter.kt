/*
 * Supplies countries to the search view either straight from the caller's input or, when that
 * holds none, from the repository inside a coroutine, with a loading indicator around the fetch.
 */
package com.fenretia.wallet.search.ui.country

import com.fenretia.wallet.commons.api.model.Country
import country.CountrySearchInput
import app.auth3.ModelProvider
import app.search.SearchPresenter as BaseSearchPresenter
import session.CountryRepository

class CountrySearchPresenter(
    presenterFacade: ModelProvider,
    private val countryRepo: CountryRepository
) : BaseSearchPresenter<Country, CountrySearchView>(presenterFacade),
    CountrySearchPresenterApi {

    override fun loadCountries(onlyAllowedCountries: Boolean, countrySearchInput: CountrySearchInput) {
        // A non-empty preset list is shown at once with no loading state; a null or empty list
        // falls through to the fetch.
        countrySearchInput.countries?.takeIf { it.isNotEmpty() }?.let { countries ->
            applyOnView { showItems(countries) }
        } ?: run {
            applyOnView {
                showLoading()
            }

            // showLoading runs before the coroutine starts and hideLoading only after the fetch
            // returns, right before the items are shown.
            launchCoroutine {
                val countries = fetchCountries(onlyAllowedCountries)
                applyOnView {
                    hideLoading()
                    showItems(countries)
                }
            }
        }
    }

    /**
     * true fetches supported countries, false fetches all countries.
     */
    private suspend fun fetchCountries(onlyAllowedCountries: Boolean): List<Country> {
        return if (onlyAllowedCountries) {
            countryRepo.fetchSupportedCountries()
        } else {
            countryRepo.fetchAllCountries()
        }
    }

    override fun init() {}
}
