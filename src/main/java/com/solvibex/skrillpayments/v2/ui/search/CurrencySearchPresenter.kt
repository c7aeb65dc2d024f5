/*
 * Loads currencies as soon as init runs. It shows a loading state, fetches from CurrencyRepository
 * inside launchUI and maps the result with CurrencyMapper2. It then hides loading and passes the
 * EvraRel list to the view. Unlike the country presenter, it takes no input.
 */
package com.solvibex.skrillpayments.v2.ui.search

import com.solvibex.skrillpayments.v2.ui.search.CurrencySearchContract.CurrencySearchPresenterApi
import com.solvibex.skrillpayments.v2.ui.search.CurrencySearchContract.CurrencySearchView
import app.auth3.ModelProvider as PresenterFacade
import com.fenretia.wallet.base.ui.search.SearchPresenter
import com.fenretia.wallet.gui.legacycomponents.currency.EvraRel
import session.CurrencyRepository
import javax.inject.Inject

/**
 * [Presenter] implementation for [CurrencySearchView]
 *
 */
class CurrencySearchPresenter @Inject constructor(
        presenterFacade: PresenterFacade,
        private val currencyRepository: CurrencyRepository,
        private val currencyMapper: CurrencyMapper2
) : SearchPresenter<EvraRel, CurrencySearchView>(presenterFacade), CurrencySearchPresenterApi {

    override fun init() {
        // Loading is shown before the launchUI block starts, so it covers both the fetch and the
        // mapping.
        performOnView { it.showLoading() }

        launchUI {
            val currencies = currencyRepository.getCurrencies(false)
            // Mapping happens before the view call, so the view only ever gets EvraRel items.
            val mappedCurrencies = currencyMapper.mapToUi(currencies)
            performOnView {
                it.hideLoading()
                it.showCurrencies(mappedCurrencies)
            }
        }
    }
}
