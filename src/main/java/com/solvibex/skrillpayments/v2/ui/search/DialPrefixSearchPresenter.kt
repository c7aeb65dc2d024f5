/*
 * Loads dial prefixes from the country repository inside a coroutine and passes them to the search
 * view, with a loading state shown until the list is ready. When the session holds a user id,
 * prefixes without a phone code are dropped before they are shown.
 */
package com.solvibex.skrillpayments.v2.ui.search

import ce.DialPrefix
import app.auth3.ModelProvider as PresenterFacade
import com.fenretia.wallet.base.ui.search.SearchPresenter
import session.CountryRepository
import session.SessionStorage
import com.fenretia.wallet.shared.utils.isNotNullOrEmpty
import javax.inject.Inject

internal class DialPrefixSearchPresenter @Inject constructor(
    presenterFacade: PresenterFacade,
    private val countryRepository: CountryRepository,
    private val sessionStorage: SessionStorage
) : SearchPresenter<DialPrefix, DialPrefixSearchContract.DialPrefixSearchView>(presenterFacade),
    DialPrefixSearchContract.DialPrefixSearchPresenterApi {

    public override fun init() {
        applyOnView {
            // Loading is requested before the coroutine launches, so the view is already busy
            // while the repository call runs.
            showLoading()
        }
        launchCoroutine {
            val dialPrefixes = countryRepository.getDialPrefixes().filterDialPrefixes()
            applyOnView {
                // Loading is hidden in the same view call that shows the filtered prefixes.
                hideLoading()
                showPrefixes(dialPrefixes)
            }
        }
    }

    private fun List<DialPrefix>.filterDialPrefixes(): List<DialPrefix> {
        // Starts from the full list, and a null or empty user id returns it unchanged.
        var filteredList = this
        if (sessionStorage.userId.isNotNullOrEmpty()) {
            // With a user in the session, keep only dial prefixes that have a phone code
            filteredList = filteredList.filter { it.phoneCode.isNotNullOrEmpty() }
        }
        return filteredList
    }
}
