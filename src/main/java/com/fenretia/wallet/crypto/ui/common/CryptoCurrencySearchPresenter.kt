package com.fenretia.wallet.crypto.ui.common

import com.fenretia.wallet.base.ui.search.SearchPresenter
import com.fenretia.wallet.commons.api.model.Currency

/**
 * Presenter for use cases related to finding and choosing crypto currencies.
 */
interface CryptoCurrencySearchPresenter : SearchPresenter<Currency, CryptoCurrencySearchView> {
    /**
     * Shows the given list as is; nothing is fetched.
     */
    fun showCurrencies(currencies: List<Currency>)
}
