/*
 * Presenter for the coin-network withdraw search: it turns a tapped coin-network row into a
 * parcelable result for the view. It also puts a disclaimer row, built from formatLatestDate over
 * the submitted coins, in front of the list it sends to showItems.
 */
package com.fenretia.wallet.crypto.ui.withdraw.search.cryptocurrency

import app.auth3.ModelProvider as PresenterFacade
import app.crypto.withdraw.WithdrawItem
import app.search.SearchPresenter
import withdraw.preview2.WithdrawSummaryFormatter

class CryptocurrencyWithdrawSearchPresenterImpl(
    private val evmeBexCurrencyMaintenanceUiMapper: WithdrawSummaryFormatter,
    presenterFacade: PresenterFacade
) :
    SearchPresenter<WithdrawItem, WithdrawCoinNetworkView>(presenterFacade),
    WithdrawCoinNetworkPresenter {
    override fun init() {
    }

    override fun onItemClick(item: WithdrawItem) {
        // Disclaimer rows share the WithdrawItem list with the coins, so clicks on anything other
        // than a coin network are ignored here.
        if (item is WithdrawItem.CoinNetworkUiModel) {
            applyOnView { showItem(WithdrawCoinNetworkSearchResult(item)) }
        }
    }


    override fun submitItems(items: List<WithdrawItem.CoinNetworkUiModel>) {
        val date = evmeBexCurrencyMaintenanceUiMapper.formatLatestDate(items)
        // A disclaimer row is shown above the coins when the mapper provides one
        val supportedItems = if (date != null) {
            listOf(WithdrawItem.Disclaimer(date)) + items
        } else {
            items
        }
        applyOnView { showItems(supportedItems) }
    }
}
