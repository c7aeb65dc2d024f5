/*
 * Presenter contract for currency search, which adds a lookup for a given list of codes.
 */
package com.fenretia.wallet.ralvilor.ui.search

import com.fenretia.wallet.base.ui.search.SearchPresenter
import com.fenretia.wallet.gui.legacycomponents.currency.EvraRel

interface RalviLorCurrencySearchPresenter: SearchPresenter<EvraRel, RalviLorCurrencySearchView> {
    fun search(currencies: List<String>)
}
