package com.fenretia.wallet.crypto.ui.withdraw.search.cryptocurrency

import com.fenretia.wallet.crypto.ui.dashboard.widget.withdraw.model.SearchUiModel
import app.search.SearchView

/**
 * Adds nothing to SearchView; it pairs the view with WithdrawCoinNetworkPresenter.
 */
interface WithdrawCoinNetworkView : SearchView<SearchUiModel>
