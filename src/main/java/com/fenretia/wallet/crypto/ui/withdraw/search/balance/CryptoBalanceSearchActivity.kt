/*
 * Screen that lists the withdrawable balance currencies handed in through its launch intent and
 * lets the user search them. SearchContract builds the launching intent with the list under the
 * EXTRA_ITEMS key. onCreate reads that list back and passes it to the presenter, which calls
 * showItems to build a CryptoBalanceSearchAdapter. The currency the user picks comes back to the
 * caller through CurrencyResultParser.
 */
package com.fenretia.wallet.crypto.ui.withdraw.search.balance

import activityresult.ParsingResultContract
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.content.IntentCompat
import com.fenretia.wallet.gui.components.R
import com.fenretia.wallet.gui.utils.setUpToolbarIconWithTintColor
import app.fxrate.StringIds
import app.evmebex.CryptoBalanceWithdrawCurrency
import app.resources2.ColorResources
import app.ui.util.getThemeColor
class CryptoBalanceSearchActivity :
    BaseCryptoBalanceSearchActivity<BalanceSearchView, BalanceSearchPresenter, CryptoBalanceWithdrawCurrency>(),
    BalanceSearchView {

    override val presenterClass = BalanceSearchPresenter::class.java

    override fun showItems(items: List<CryptoBalanceWithdrawCurrency>) {
        super.setupResults(CryptoBalanceSearchAdapter(items, this, listener))
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = getString(StringIds.cryptoBalanceSearchTitle)
        setUpToolbarIconWithTintColor(
            this,
            R.drawable.ic_ui_close,
            getThemeColor(ColorResources.toolbarIconColor)
        )
        // A missing EXTRA_ITEMS extra throws IllegalStateException, so the activity must be
        // started through SearchContract or with the same key and element type. An empty list is
        // passed on unchanged.
        presenter.submitCurrencies(
            IntentCompat.getParcelableArrayListExtra(
                intent,
                "EXTRA_ITEMS",
                CryptoBalanceWithdrawCurrency::class.java
            )?.toList()
                ?: throw IllegalStateException("No items provided in intent")
        )
    }

    class SearchContract : ParsingResultContract<List<CryptoBalanceWithdrawCurrency>, CryptoBalanceWithdrawCurrency?>(
        CurrencyResultParser()
    ) {
        /**
         * Copies the input into an ArrayList because putParcelableArrayListExtra accepts only that
         * type.
         */
        override fun createIntent(context: Context, input: List<CryptoBalanceWithdrawCurrency>): Intent {
            return Intent(context, CryptoBalanceSearchActivity::class.java).putParcelableArrayListExtra(
                "EXTRA_ITEMS",
                ArrayList(input)
            )
        }
    }

    companion object
}
