/*
 * Fixes the generic SearchView to Currency items; ContactUsCurrencySearchActivity implements it.
 */
package com.fenretia.wallet.helpcenter.ui.search

import com.fenretia.wallet.commons.api.model.Currency
import app.search.SearchView

interface CurrencyItemsView : SearchView<Currency>
