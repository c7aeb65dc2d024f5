package com.fenretia.wallet.search.ui.currency

import com.fenretia.wallet.base.ui.search.SearchPresenter
import com.fenretia.wallet.gui.legacycomponents.currency.EvraRel

// region Host

interface CurrencySearchHost :
    SearchPresenter<EvraRel, CurrencySearchView>

// endregion
