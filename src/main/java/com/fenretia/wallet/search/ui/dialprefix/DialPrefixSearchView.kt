package com.fenretia.wallet.search.ui.dialprefix

import country.DialPrefix
import app.search.SearchView

// region View

interface DialPrefixSearchView : SearchView<DialPrefix>

// endregion
