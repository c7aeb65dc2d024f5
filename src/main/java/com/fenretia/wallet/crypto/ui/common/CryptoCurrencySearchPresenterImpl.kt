/*
 * Passes the currency list straight to the view through applyOnView without filtering; init does
 * nothing, so the rows shown are exactly the list given to showCurrencies.
 */
package com.fenretia.wallet.crypto.ui.common

import com.fenretia.wallet.commons.api.model.Currency
import app.auth3.ModelProvider
import app.search.SearchPresenter as BaseSearchPresenter

class CryptoCurrencySearchPresenterImpl(
    presenterFacade: ModelProvider
) : BaseSearchPresenter<Currency, CryptoCurrencySearchView>(presenterFacade), CryptoCurrencySearchPresenter {

    override fun init() {
    }

    override fun showCurrencies(currencies: List<Currency>) {
        applyOnView { showItems(currencies) }
    }
}
