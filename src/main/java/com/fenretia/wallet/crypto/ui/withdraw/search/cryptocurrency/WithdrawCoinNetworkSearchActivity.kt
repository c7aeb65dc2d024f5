/*
 * Screen that lets the user search the coin-network pairs passed in through its launch intent.
 * SearchContract starts it with the list under the "items" key and parses the outcome with
 * WithdrawCoinNetworkActivityParser. onCreate reads the list back and hands it to the presenter.
 * When the presenter calls showItems, a new adapter is built, and its row clicks are forwarded to
 * presenter.onItemSelected.
 */
package com.fenretia.wallet.crypto.ui.withdraw.search.cryptocurrency

import activityresult.ParsingResultContract
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.content.IntentCompat
import androidx.core.os.bundleOf
import com.fenretia.wallet.gui.legacycomponents.SearchAdapter.SearchListener
import app.crypto.withdraw.WithdrawItem as SearchUiModel
import com.fenretia.wallet.gui.components.R
import com.fenretia.wallet.gui.utils.setUpToolbarIconWithTintColor
import app.fxrate.StringIds
import app.resources2.ColorResources
import app.ui.util.getThemeColor
class WithdrawCoinNetworkSearchActivity :
    BaseWithdrawCoinNetworkSearchActivity<WithdrawCoinNetworkView, WithdrawCoinNetworkPresenter, SearchUiModel>(),
    WithdrawCoinNetworkView {

    override val presenterClass = WithdrawCoinNetworkPresenter::class.java

    override fun showItems(items: List<SearchUiModel>) {
        // Each call builds a new adapter and passes it to setupResults; the old adapter is not
        // updated.
        super.setupResults(WithdrawCoinNetworkSearchAdapter(items, this, object : SearchListener<SearchUiModel> {
            override fun onItemClick(item: SearchUiModel) = presenter.onItemSelected(item)
        }))
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = getString(StringIds.coinNetworkSearchTitle)
        setUpToolbarIconWithTintColor(
            this,
            R.drawable.ic_ui_close,
            getThemeColor(ColorResources.toolbarIconColor)
        )
        // Throws an IllegalStateException with no message when the "items" extra is absent. The
        // key here must stay equal to the one used in SearchContract.createIntent.
        presenter.submitItems(
            IntentCompat.getParcelableArrayListExtra(
                intent,
                "items",
                SearchUiModel.CoinNetworkUiModel::class.java
            )?.toList()
                ?: throw IllegalStateException()
        )
    }

    class SearchContract : ParsingResultContract<List<SearchUiModel.CoinNetworkUiModel>, CryptoSearchResult>(
        WithdrawCoinNetworkActivityParser()
    ) {
        override fun createIntent(context: Context, input: List<SearchUiModel.CoinNetworkUiModel>): Intent {
            return Intent(context, WithdrawCoinNetworkSearchActivity::class.java)
                .putExtras(bundleOf("items" to input))
        }
    }

    companion object
}
