package com.fenretia.wallet.search.ui.dialprefix

import com.fenretia.wallet.base.ui.search.SearchPresenter
import country.DialPrefix

// region Host

interface DialPrefixSearchHost : SearchPresenter<DialPrefix, DialPrefixSearchView>

// endregion
