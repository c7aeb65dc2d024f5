package com.fenretia.wallet.activation.ui.signup

import com.fenretia.wallet.base.ui.search.SearchPresenter
import com.fenretia.wallet.gui.legacycomponents.currency.EvraRel

/**
 * Search presenter over EvraRel items shown in a CurrencySearchListView.
 */
interface CurrencySearchScreen : SearchPresenter<EvraRel, CurrencySearchListView>
