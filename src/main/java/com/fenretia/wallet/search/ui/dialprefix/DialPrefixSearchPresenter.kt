/*
 * Loads dial prefixes for the search screen. init shows progress, then in a coroutine fetches the
 * prefixes, filters them with filterByAvailability and maps each one through
 * DialPrefixCountryMapper. It then hides progress and shows the list.
 */
package com.fenretia.wallet.search.ui.dialprefix

import activityresult.isUsTerritory
import com.fenretia.wallet.commons.api.model.DialPrefixResponse
import country.DialPrefix
import app.auth3.ModelProvider
import app.search.SearchPresenter as BaseSearchPresenter
import session.CountryRepository
import session.SessionStorage

class DialPrefixSearchPresenter(
    presenterFacade: ModelProvider,
    private val countryRepository: CountryRepository,
    private val sessionStorage: SessionStorage,
    private val dialPrefixCountryMapper: DialPrefixCountryMapper
) : BaseSearchPresenter<DialPrefix, DialPrefixSearchView>(presenterFacade), DialPrefixSearchHost {

    override fun init() {
        applyOnView { showProgress() }
        launchCoroutine {
            // A null fetch result becomes an empty list, so the view shows no items instead of
            // failing.
            val response = countryRepository.fetchDialPrefixes().orEmpty()
            val filtered = filterByAvailability(response)
            val dialPrefixCountries = filtered.map { dialPrefixCountryMapper.map(it) }
            applyOnView {
                hideProgress()
                showItems(dialPrefixCountries)
            }
        }
    }

    private fun filterByAvailability(dialPrefixResponses: List<DialPrefixResponse>): List<DialPrefixResponse> {
        var responses = dialPrefixResponses
        // When isUsTerritory holds for the session phone number, only items whose country code id
        // also passes isUsTerritory are kept. Otherwise the list passes through unchanged.
        if (isUsTerritory(sessionStorage.getPhoneNumber())) {
            responses = responses.filter { isUsTerritory(it.skrillCountryCodeId) }
        }
        return responses
    }
}
