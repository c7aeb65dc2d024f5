/*
 * Loads countries and shows them as dial prefixes. init fetches countries in a coroutine, passes
 * them through filterByCallingCode, maps each entry to DialPrefixUi, then hides loading and shows
 * the list. Whether filtering applies depends on the session's stored country code.
 */
package com.solvibex.skrillpayments.v2.ui.search.dialprefix

import com.fenretia.wallet.base.ui.search.SearchPresenter
import com.fenretia.wallet.shared.utils.StringUtils
import session.SessionStorage
import ea.DialPrefixCountryMapper
import u30.DialPrefixResponse
import session.CountryRepository
import da.DialPrefixSearchPresenterContract
import da.DialPrefixSearchView
import app.auth3.ModelProvider as PresenterFacade
import x30.DialPrefixUi

class DialPrefixSearchPresenter(
    presenterFacade: PresenterFacade,
    private val countryRepository: CountryRepository,
    private val sessionStorage: SessionStorage,
    private val dialPrefixCountryMapper: DialPrefixCountryMapper
) : SearchPresenter<DialPrefixUi, DialPrefixSearchView>(presenterFacade), DialPrefixSearchPresenterContract {

    /**
     * Filters only when the session has a non-empty country code; then it drops entries whose
     * calling code is null or empty. Example: with a country code set, three responses where one
     * has an empty calling code leave two; with no country code, all three stay.
     */
    private fun filterByCallingCode(dialPrefixResponses: List<DialPrefixResponse>): List<DialPrefixResponse> {
        if (StringUtils.isNotNullOrEmpty(sessionStorage.getCountryCode())) {
            return dialPrefixResponses.filter {
                StringUtils.isNotNullOrEmpty(it.getCallingCode())
            }
        }
        return dialPrefixResponses
    }

    override fun init() {
        applyOnView { showLoading() }
        launchCoroutine {
            countryRepository.getCountries()
                .let { filterByCallingCode(it) }
                .map { dialPrefixCountryMapper.map(it) }
                .let { dialPrefixes ->
                    applyOnView {
                        hideLoading()
                        showDialPrefixes(dialPrefixes)
                    }
                }
        }
    }
}
