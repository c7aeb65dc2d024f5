/*
 * Lets the user pick a coin network for a withdrawal from a list that the caller supplies. A
 * caller starts it through SearchContract, which puts the networks into the intent under
 * EXTRA_NETWORK_ITEMS. onCreate reads them back and passes them to the presenter, which calls
 * showItems to install a NetworkSearchAdapter. Row taps go back to the presenter, and
 * CoinNetworkSearchResultParser reads the contract's result.
 */
package com.fenretia.wallet.crypto.ui.dashboard.widget.withdraw

import ui.listitem.ItemListAdapter
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.content.IntentCompat
import androidx.core.os.bundleOf
import colors.ColorResolver
import com.fenretia.wallet.gui.utils.setUpToolbarIconWithTintColor
import contracts.ContractBase
import localization.R
import networks.NetworkItem

class WithdrawCoinNetworkSearchActivity : BaseCoinNetworkSearchActivity(), WithdrawCoinNetworkSearchView {

    override val presenterClass: Class<WithdrawCoinNetworkSearchPresenter> = WithdrawCoinNetworkSearchPresenter::class.java
    /**
     * Looked up through getPresenter() on every access instead of being held in a field.
     */
    private val presenter: WithdrawCoinNetworkSearchPresenter
        get() = getPresenter()

    /**
     * Each call replaces the adapter with a new one built from the given items. It is not a diff
     * against the old list.
     */
    override fun showItems(items: List<NetworkItem>) {
        super.setAdapter(
            NetworkSearchAdapter(
                items = items,
                context = this,
                itemClickListener = object : ItemListAdapter.OnItemClickListener<NetworkItem> {
                    override fun onItemClick(item: NetworkItem) {
                        // The activity only forwards the tapped network. Any selection or
                        // finishing logic belongs to the presenter.
                        presenter.onItemClick(item)
                    }
                }
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setTitle(getString(R.string.coin_network_search_title))
        setUpToolbarIconWithTintColor(this, com.fenretia.wallet.gui.components.R.drawable.ic_close_template, ColorResolver.resolveColor(this, palette.R.color.icon_tint))

        // A missing extra throws IllegalStateException, so the screen works only when started with
        // the list, as SearchContract does. An empty list passes through unchanged.
        presenter.setNetworks(
            IntentCompat.getParcelableArrayListExtra(intent, EXTRA_NETWORK_ITEMS, NetworkItem::class.java)
                ?.toList()
                ?: throw IllegalStateException()
        )
    }

    class SearchContract : ContractBase<List<NetworkItem>>(CoinNetworkSearchResultParser()) {
        override fun createIntent(context: Context, input: List<NetworkItem>): Intent =
            Intent(context, WithdrawCoinNetworkSearchActivity::class.java).putExtras(
                bundleOf(EXTRA_NETWORK_ITEMS to input)
            )
    }

    companion object {
        private const val EXTRA_NETWORK_ITEMS = "items"
    }
}
