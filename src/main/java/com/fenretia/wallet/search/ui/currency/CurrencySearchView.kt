package com.fenretia.wallet.search.ui.currency

import com.fenretia.wallet.gui.legacycomponents.currency.EvraRel
import app.search.SearchView

// region View

interface CurrencySearchView : SearchView<EvraRel>

// endregion
