/*
 * Screen that lists the user's wallet accounts so one can be picked as the withdraw currency. The
 * nested contract puts the accounts into the launch Intent, and onCreate reads them back and hands
 * them to the presenter. The presenter pushes them to showItems, where the adapter is built. The
 * chosen account comes back through WithdrawCurrencySearchResultParser.
 */
package com.fenretia.wallet.crypto.ui.withdraw.search.currency

import activityresult.ParsingResultContract
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.content.IntentCompat
import app.resources2.ColorResources
import app.ui.util.getThemeColor
import com.fenretia.wallet.gui.components.ComponentResources
import com.fenretia.wallet.gui.utils.setUpToolbarIconWithTintColor
import app.fxrate.StringIds
import wallet.model.WalletAccount

class WithdrawCurrencySearchActivity : BaseWithdrawCurrencySearchActivity<WithdrawCurrencySearchView, WithdrawCurrencySearchPresenter, WalletAccount>(), WithdrawCurrencySearchView {
    private val searchPresenterClass = WithdrawCurrencySearchPresenter::class.java

    override val presenterClass: Class<WithdrawCurrencySearchPresenter>
        get() = searchPresenterClass

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(StringIds.currencySearchTitle)
        setUpToolbarIconWithTintColor(this, ComponentResources.drawable.ic_ui_close, getThemeColor(this, ColorResources.toolbarIconTint))
        // The accounts must arrive through the contract's Intent; if the extra is missing the
        // screen throws instead of showing an empty list.
        presenter.loadCurrencies(IntentCompat.getParcelableArrayListExtra(intent, CURRENCIES, WalletAccount::class.java)?.toList() ?: throw IllegalStateException())
    }

    override fun showItems(items: List<WalletAccount>) {
        super.setupResults(WithdrawCurrencySearchAdapter(items, this, listener))
    }

    companion object {
        private const val CURRENCIES = "currencies"
    }

    class WithdrawCurrencySearchContract : ParsingResultContract<List<WalletAccount>, WalletAccount?>(WithdrawCurrencySearchResultParser()) {
        override fun createIntent(context: Context, input: List<WalletAccount>): Intent {
            // Copied into an ArrayList so the list can be stored under CURRENCIES and read back as
            // an array list extra in onCreate.
            return Intent(context, WithdrawCurrencySearchActivity::class.java).putExtra(CURRENCIES, ArrayList(input))
        }
    }
}
