/*
 * The presenter contract the activity asks for through presenterClass; setCurrencies supplies the
 * list to show.
 */
package com.fenretia.wallet.helpcenter.ui.search

import com.fenretia.wallet.base.ui.search.SearchPresenter as SearchPresenterContract
import com.fenretia.wallet.commons.api.model.Currency

interface CurrencySearchView : SearchPresenterContract<Currency, CurrencyItemsView> {
    fun setCurrencies(currencies: List<Currency>)
}
