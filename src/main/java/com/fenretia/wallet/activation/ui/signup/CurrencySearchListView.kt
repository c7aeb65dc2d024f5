package com.fenretia.wallet.activation.ui.signup

import app.search.SearchView
import com.fenretia.wallet.gui.legacycomponents.currency.EvraRel

/**
 * Search view that lists EvraRel items; the sign-up activity implements it.
 */
interface CurrencySearchListView : SearchView<EvraRel>
