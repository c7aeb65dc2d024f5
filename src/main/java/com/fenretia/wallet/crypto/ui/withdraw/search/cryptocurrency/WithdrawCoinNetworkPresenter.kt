/*
 * Presenter contract for the coin-network search. It is typed over every kind of list item but is
 * handed only coin-network models.
 */
package com.fenretia.wallet.crypto.ui.withdraw.search.cryptocurrency

import com.fenretia.wallet.base.ui.search.SearchPresenter
import app.crypto.withdraw.WithdrawItem as SearchUiModel

interface WithdrawCoinNetworkPresenter : SearchPresenter<SearchUiModel, WithdrawCoinNetworkView> {
    fun submitItems(items: List<SearchUiModel.CoinNetworkUiModel>)
}
