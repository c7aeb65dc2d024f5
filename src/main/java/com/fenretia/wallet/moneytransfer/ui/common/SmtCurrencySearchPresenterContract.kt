/*
 * Extends the generic search presenter with loadCurrencies, which the activity calls with the
 * allowed currency codes.
 */
package com.fenretia.wallet.moneytransfer.ui.common

import com.fenretia.wallet.base.ui.search.SearchPresenter
import com.fenretia.wallet.gui.legacycomponents.currency.EvraRel

interface SmtCurrencySearchPresenterContract :
	SearchPresenter<EvraRel, SmtCurrencySearchView> {
	fun loadCurrencies(currencies: List<String>)
}
