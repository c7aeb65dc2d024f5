/*
 * Supplies the country list to CountrySearchViewContract. The list comes straight from the
 * caller's CountrySearchInput, or, when that carries no countries, from CountryRepository inside a
 * coroutine.
 */
package com.solvibex.skrillpayments.v2.ui.search.country

import c60.CountrySearchInput
import com.fenretia.wallet.base.ui.search.SearchPresenter
import session.CountryRepository
import app.auth3.ModelProvider as PresenterFacade
import x30.Country
import y9.CountrySearchPresenterContract
import y9.CountrySearchViewContract

class CountrySearchPresenter(
    presenterFacade: PresenterFacade,
    private val countryRepo: CountryRepository
) : SearchPresenter<Country, CountrySearchViewContract>(presenterFacade),
    CountrySearchPresenterContract {

    override fun init() {

    }

    private suspend fun fetchCountries(onlyAllowed: Boolean): List<Country> {
        return if (onlyAllowed)
            countryRepo.getAllowedCountries()
        else
            countryRepo.getAllCountries()
    }

    override fun loadCountries(onlyAllowed: Boolean, countrySearchInput: CountrySearchInput) {
        val inputCountries = countrySearchInput.countries
        when {
            // Null and empty input are treated alike. The empty state is shown at once and is
            // replaced by the fetched list when the coroutine finishes, with the allowed or full
            // list chosen by onlyAllowed.
            inputCountries.isNullOrEmpty() -> {
                applyOnView {
                    showEmptyState()
                }
                launchCoroutine {
                    val countries = fetchCountries(onlyAllowed)
                    applyOnView {
                        hideEmptyState()
                        showCountries(countries)
                    }
                }
            }
            else -> {
                // Countries supplied by the caller are shown as given. onlyAllowed is not applied
                // to them and the repository is not queried.
                applyOnView {
                    showCountries(inputCountries)
                }
            }
        }
    }


}
