package com.fenretia.wallet.moneytransfer.ui.common

import com.fenretia.wallet.gui.legacycomponents.currency.EvraRel
import app.search.SearchView

/**
 * Search view fixed to EvraRel items; it adds no members.
 */
interface SmtCurrencySearchView : SearchView<EvraRel>
