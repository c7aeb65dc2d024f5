/*
 * View contract for the coin-network search; it adds nothing to the generic search view.
 */
package com.fenretia.wallet.crypto.ui.withdraw.search.cryptocurrency

import app.crypto.withdraw.WithdrawItem as SearchUiModel
import app.search.SearchView

interface WithdrawCoinNetworkView : SearchView<SearchUiModel>
