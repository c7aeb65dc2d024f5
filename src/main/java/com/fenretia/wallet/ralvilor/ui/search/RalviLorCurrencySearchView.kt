package com.fenretia.wallet.ralvilor.ui.search

import app.search.SearchView
import com.fenretia.wallet.gui.legacycomponents.currency.EvraRel

/**
 * Binds SearchView to EvraRel items for this screen.
 */
interface RalviLorCurrencySearchView: SearchView<EvraRel>
