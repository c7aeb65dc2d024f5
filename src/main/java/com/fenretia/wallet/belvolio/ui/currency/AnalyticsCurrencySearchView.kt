/*
 * View contract for the currency search, adding a way to empty its list.
 */
package com.fenretia.wallet.belvolio.ui.currency

import app.search.SearchView
import app.analytics5.CurrencyPickerUiModel

interface AnalyticsCurrencySearchView : SearchView<CurrencyPickerUiModel> {
    fun clearItems() = showItems(emptyList())
}
