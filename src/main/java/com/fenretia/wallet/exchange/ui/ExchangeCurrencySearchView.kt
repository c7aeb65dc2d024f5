/*
 * Search presenter contract that also learns which side of the exchange pair is being picked.
 */
package com.fenretia.wallet.exchange.ui

import app.currency2.EvraRel2
import com.fenretia.wallet.base.ui.search.SearchPresenter

interface ExchangeCurrencySearchView : SearchPresenter<EvraRel2, ExchangeCurrencyListView> {
    fun onBaseCurrencySelectionChanged(isBaseCurrencySelected: Boolean, baseCurrencyId: String)
}
