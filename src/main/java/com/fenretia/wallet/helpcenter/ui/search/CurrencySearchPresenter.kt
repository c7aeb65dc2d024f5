/*
 * Passes the caller's currency list unchanged to the view through applyOnView; init does nothing.
 */
package com.fenretia.wallet.helpcenter.ui.search

import com.fenretia.wallet.commons.api.model.Currency
import app.auth3.ModelProvider as PresenterFacade
import app.search.SearchPresenter

class CurrencySearchPresenter(presenterFacade: PresenterFacade) :
    SearchPresenter<Currency, CurrencyItemsView>(presenterFacade), CurrencySearchView {

    override fun init() {}

    override fun setCurrencies(currencies: List<Currency>) {
        applyOnView { showItems(currencies) }
    }
}
