/*
 * Loads the currency list for the search screen. init shows progress, then in a coroutine fetches
 * currencies from the repository and maps them to EvraRel items. Back on the view, it hides
 * progress and passes the list to showItems.
 */
package com.fenretia.wallet.search.ui.currency

import com.fenretia.wallet.gui.legacycomponents.currency.EvraRel
import app.currency4.EvraRelMapper
import app.auth3.ModelProvider
import app.search.SearchPresenter as BaseSearchPresenter
import session.CurrencyRepository

// region Presenter

class CurrencySearchPresenter(
    presenterFacade: ModelProvider,
    private val currencyRepository: CurrencyRepository,
    private val currencyMapper: EvraRelMapper
) : BaseSearchPresenter<EvraRel, CurrencySearchView>(presenterFacade), CurrencySearchHost {

    // region overrides

    override fun init() {
        applyOnView { showProgress() }
        launchCoroutine {
            val currenciesResponse = currencyRepository.fetchCurrencies()
            val currencies = currencyMapper.toEvraRelList(currenciesResponse)
            // Progress stays visible until both the fetch and the mapping have returned.
            applyOnView {
                hideProgress()
                showItems(currencies)
            }
        }
    }

    // endregion
}

// endregion
