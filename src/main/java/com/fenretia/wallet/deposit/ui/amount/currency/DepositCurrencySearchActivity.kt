/*
 * Currency search screen for deposits. The base activity supplies the search UI and a presenter of
 * the given class; the presenter pushes currencies into showItems, and a tap goes back to the
 * presenter. CurrencySearchContract lets callers start the screen and receive a parsed
 * CurrencySearchResult.
 */
package com.fenretia.wallet.deposit.ui.amount.currency

import activityresult.ParsingResultContract
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import com.fenretia.wallet.gui.legacycomponents.SearchAdapter.SearchListener
import app.currency.EvraRelModel
import resources.R

class DepositCurrencySearchActivity : CurrencySearchActivityBase<DepositCurrencySearchView, DepositCurrencySearchPresenter, EvraRelModel>(), DepositCurrencySearchView {

    override val presenterClass = DepositCurrencySearchPresenter::class.java

    /**
     * Each call builds a new adapter over the given list.
     */
    override fun showItems(currencies: List<EvraRelModel>) {
        setupResults(
            DepositCurrencySearchAdapter(
                currencies,
                this,
                object : SearchListener<EvraRelModel> {
                    override fun onItemSelected(item: EvraRelModel) {
                        presenter.onItemSelected(item)
                    }
                }
            )
        )
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.search_to_currency_title)
    }

    /**
     * Takes no input; the result is decoded by CurrencySearchResultParser.
     */
    class CurrencySearchContract : ParsingResultContract<Unit, CurrencySearchResult>(
        CurrencySearchResultParser()
    ) {
        override fun createIntent(context: Context, input: Unit): Intent {
            return Intent(context, DepositCurrencySearchActivity::class.java)
                .putExtras(bundleOf("show_pin" to true))
        }
    }
}
