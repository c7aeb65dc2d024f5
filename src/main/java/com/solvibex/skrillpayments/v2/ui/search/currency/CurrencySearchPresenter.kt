/*
 * Loads currencies and hands them to the view. init shows a loading state, then in a coroutine
 * fetches from the repository, maps the result to EvraRel items, and hides loading and shows the
 * list in a single view call.
 */
package com.solvibex.skrillpayments.v2.ui.search.currency

import ba.CurrencySearchPresenterContract
import ba.CurrencySearchView
import com.fenretia.wallet.base.ui.search.SearchPresenter
import com.fenretia.wallet.gui.legacycomponents.currency.EvraRel
import ca.CurrencyMapper
import session.CurrencyRepository
import app.auth3.ModelProvider as PresenterFacade

class CurrencySearchPresenter(
    presenterFacade: PresenterFacade,
    private val currencyRepository: CurrencyRepository,
    private val currencyMapper: CurrencyMapper
) : SearchPresenter<EvraRel, CurrencySearchView>(presenterFacade), CurrencySearchPresenterContract {

    override fun init() {
        applyOnView { showLoading() }
        launchCoroutine {
            currencyRepository.getCurrencies(false)
                .let { currencyMapper.map(it) }
                .let { currencies ->
                    applyOnView {
                        // This block runs only after fetch and mapping both succeed; if either
                        // throws, hideLoading is never reached here.
                        hideLoading()
                        showCurrencies(currencies)
                    }
                }
        }
    }
}
