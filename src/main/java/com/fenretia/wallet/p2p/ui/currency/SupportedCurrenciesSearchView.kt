/*
 * SendMoneyCurrencyActivity implements onCurrencySelected by returning the currency as an OK
 * result and finishing.
 */
package com.fenretia.wallet.p2p.ui.currency

import com.fenretia.wallet.commons.api.model.Currency
import currency3.SupportedCurrency
import app.search.SearchView

interface SupportedCurrenciesSearchView : SearchView<SupportedCurrency> {

    fun onCurrencySelected(currency: Currency)
}
