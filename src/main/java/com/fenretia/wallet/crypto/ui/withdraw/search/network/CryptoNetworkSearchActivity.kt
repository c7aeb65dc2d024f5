/*
 * Screen that lets the user pick one Network from a list handed in by the caller.
 * NetworkSearchContract packs the list into the launch intent, onCreate reads it back and passes
 * it to presenter.loadNetworks, and the presenter answers through showItems, which wraps the list
 * in a CryptoNetworkSearchAdapter. The picked network comes back to the caller through
 * NetworkResultParser.
 */
package com.fenretia.wallet.crypto.ui.withdraw.search.network

import activityresult.ParsingResultContract
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.content.IntentCompat
import app.resources2.ColorResources
import com.fenretia.wallet.gui.components.R
import com.fenretia.wallet.gui.utils.setUpToolbarIconWithTintColor
import app.crypto3.Network
import app.fxrate.StringIds
import app.ui.util.getThemeColor
class CryptoNetworkSearchActivity : BaseCryptoNetworkSearchActivity<NetworkSearchView, NetworkSearchPresenter, Network>(), NetworkSearchView {

    companion object {
        /**
         * Key shared by createIntent and onCreate; both must use the same key for the list to
         * arrive.
         */
        private const val EXTRA_ITEMS = "EXTRA_ITEMS"
    }

    override fun showItems(items: List<Network>) {
        val adapter = CryptoNetworkSearchAdapter(items, this, listener)
        super.setupResults(adapter)
    }

    override val presenterClass: Class<NetworkSearchPresenter> = NetworkSearchPresenter::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = getString(StringIds.networkSearchTitle)
        setUpToolbarIconWithTintColor(
            this,
            R.drawable.ic_ui_close,
            this.getThemeColor(ColorResources.toolbarIconTint)
        )
        // Launching without the extra fails at once, but an empty list is still accepted and
        // simply shows no rows.
        presenter.loadNetworks(
            IntentCompat.getParcelableArrayListExtra(intent, EXTRA_ITEMS, Network::class.java)?.toList()
                ?: throw IllegalStateException("No items provided in intent")
        )
    }

    class NetworkSearchContract : ParsingResultContract<List<Network>, Network?>(
        NetworkResultParser()
    ) {

        override fun createIntent(context: Context, input: List<Network>): Intent {
            return Intent(context, CryptoNetworkSearchActivity::class.java)
                .apply {
                    putParcelableArrayListExtra(EXTRA_ITEMS, ArrayList(input))
                }
        }
    }
}
