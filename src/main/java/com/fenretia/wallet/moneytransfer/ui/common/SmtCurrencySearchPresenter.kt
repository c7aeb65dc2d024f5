/*
 * Fetches currency records from the repository in a coroutine, keeps those whose id is in the
 * requested list, and hands them to the view as EvraRel items.
 */
package com.fenretia.wallet.moneytransfer.ui.common

import com.fenretia.wallet.gui.legacycomponents.currency.EvraRel
import app.auth3.ModelProvider
import app.search.SearchPresenter as BaseSearchPresenter
import session.CurrencyRepository

internal class SmtCurrencySearchPresenter(
    presenterFacade: ModelProvider,
    private val currencyRepo: CurrencyRepository
) : BaseSearchPresenter<EvraRel, SmtCurrencySearchView>(presenterFacade),
    SmtCurrencySearchPresenterContract {
    override fun init() {}

    override fun loadCurrencies(currencies: List<String>) {
        applyOnView { it.showProgress() }
        launchCoroutine {
            // The result follows the repository's order, not the requested list's order, and
            // requested ids with no matching record are left out.
            val currencyList =
                currencyRepo.fetchCurrencies().filter { currencies.contains(it.id) }
                    .map { EvraRel(it.id, it.currencyName) }
            applyOnView {
                it.hideProgress()
                it.showItems(currencyList)
            }
        }
    }
}
