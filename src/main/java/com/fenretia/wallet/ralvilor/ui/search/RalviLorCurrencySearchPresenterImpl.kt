/*
 * Looks up each given currency code in the repository inside a coroutine and hands the resulting
 * EvraRel items to the view. The loading indicator is shown first, and any exception is routed to
 * onError.
 */
package com.fenretia.wallet.ralvilor.ui.search

import app.auth3.ModelProvider
import app.search.SearchPresenter
import com.fenretia.wallet.gui.legacycomponents.currency.EvraRel
import session.CurrencyRepository

class RalviLorCurrencySearchPresenterImpl(
    presenterFacade: ModelProvider,
    private val currencyRepo: CurrencyRepository
) : SearchPresenter<EvraRel, RalviLorCurrencySearchView>(presenterFacade), RalviLorCurrencySearchPresenter {
    override fun init() {
    }

    override fun search(currencies: List<String>) {
        applyOnView { showLoading() }
        launchCoroutine {
            runCatching {
                // Codes that the repository does not resolve are dropped and the order is kept.
                // For example, ["EUR", "XXX"] with XXX unknown yields one item.
                currencies.mapNotNull {
                    currencyRepo.getCurrencyByCode(it)
                }.map {
                    EvraRel(it.id, it.currencyName)
                }
            }.onSuccess { items ->
                applyOnView {
                    hideLoading()
                    showItems(items)
                }
            }.onFailure { onError(it) }
        }
    }
}
