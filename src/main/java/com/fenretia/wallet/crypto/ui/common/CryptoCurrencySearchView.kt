/*
 * Search view contract fixed to Currency items, adding no members.
 */
package com.fenretia.wallet.crypto.ui.common

import com.fenretia.wallet.commons.api.model.Currency
import app.search.SearchView

interface CryptoCurrencySearchView : SearchView<Currency>
