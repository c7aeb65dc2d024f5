package com.fenretia.wallet.exchange.ui

import app.currency2.EvraRel2
import app.search.SearchView

/**
 * Search view of EvraRel2 items for the exchange currency list.
 */
interface ExchangeCurrencyListView : SearchView<EvraRel2>
