/*
 * Search screen for picking a crypto network, as AddressDetails, from a list passed in the launch
 * intent. NetworkSearchContract writes that list into the intent, and onCreate reads it and passes
 * it to the presenter. showItems, the view callback, wraps items in a network search adapter with
 * this activity listening for picks. The chosen network comes back through
 * CryptoNetworkSearchResultParser as a nullable AddressDetails.
 */
package com.fenretia.wallet.withdraw.ui.option.crypto

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.content.IntentCompat
import colorutils.ContextColors
import com.fenretia.wallet.gui.components.R
import com.fenretia.wallet.gui.utils.setUpToolbarIconWithTintColor
import com.fenretia.wallet.withdraw.ui.option.crypto.adapter.WithdrawCryptoNetworkSearchAdapter
import cryptooptions.AddressDetails
import designsystem.ThemeAttributes
import withdrawcommon.SearchResultContract
import withdrawresources.WithdrawStrings
import java.util.ArrayList

class WithdrawCryptoNetworkSearchActivity : BaseWithdrawCryptoNetworkSearchActivity(), CryptoNetworkSearchView {

    /**
     * Must match the type that onCreate casts getPresenter() to.
     */
    override val presenterClass: Class<WithdrawCryptoNetworkSearchPresenter> =
        WithdrawCryptoNetworkSearchPresenter::class.java

    override fun showItems(items: List<Any>) {
        // A new adapter carrying the current search hint is created for each list shown.
        super.showSearchAdapter(
            WithdrawCryptoNetworkSearchAdapter(
                items = items,
                itemListener = this,
                searchHint = getSearchHint(),
            ),
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setTitle(WithdrawStrings.withdraw_crypto_network_selection_guide_title)
        setUpToolbarIconWithTintColor(
            R.drawable.ic_ui_close,
            ContextColors.resolveColor(this, ThemeAttributes.toolbarIconTint)
        )

        // Without the networks extra the screen has nothing to show, so error throws
        // IllegalStateException with a message. Unlike the currency screens, the ArrayList is
        // passed to the presenter without a toList copy.
        val networks = IntentCompat.getParcelableArrayListExtra(intent, EXTRA_NETWORKS, AddressDetails::class.java)
            ?: error("Mandatory networks extra missing.")

        (getPresenter() as WithdrawCryptoNetworkSearchPresenter).setNetworks(networks)
    }

    class NetworkSearchContract : SearchResultContract<List<AddressDetails>, AddressDetails?>(
        CryptoNetworkSearchResultParser(),
    ) {
        /**
         * Copies the input into an ArrayList under EXTRA_NETWORKS, the key onCreate reads.
         */
        override fun createIntent(
            context: Context,
            input: List<AddressDetails>,
        ): Intent = Intent(
            context,
            WithdrawCryptoNetworkSearchActivity::class.java,
        ).putExtra(EXTRA_NETWORKS, ArrayList(input))
    }

    companion object {
        /**
         * Key shared by createIntent and onCreate.
         */
        private const val EXTRA_NETWORKS = "networks"
    }
}
