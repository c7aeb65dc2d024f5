/*
 * Shows a searchable currency list and returns the picked currency to its launcher through
 * activity-result contracts. Each contract starts the activity with its own extras. onCreate reads
 * those extras and passes them to the presenter. The presenter then supplies the list through
 * showItems, and a tapped row goes back to it through onItemSelected.
 * CurrencySelectionResultParser turns the result into a nullable CurrencySelectionResult.
 */
package com.fenretia.wallet.exchange.ui

import activityresult.ParsingResultContract
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import app.currency2.EvraRel2
import app.resources.CurrencyStrings
import com.fenretia.wallet.gui.legacycomponents.SearchAdapter
class ExchangeCurrencySearchActivity : ExchangeCurrencySearchBaseActivity<ExchangeCurrencyListView, ExchangeCurrencySearchView, EvraRel2>(), ExchangeCurrencyListView {

    override val presenterClass: Class<ExchangeCurrencySearchView> = ExchangeCurrencySearchView::class.java

    /**
     * Each call builds a fresh adapter and passes it to setupResults, so a new list replaces the
     * previous results instead of merging with them.
     */
    override fun showItems(currencies: List<EvraRel2>) {
        super.setupResults(
            ExchangeCurrencySearchAdapter(
                currencies,
                this,
                object : SearchAdapter.SearchListener<EvraRel2> {
                    // The cast relies on presenterClass being ExchangeCurrencySearchView, so the
                    // base class is expected to create a presenter of that type.
                    override fun onItemClick(item: EvraRel2) {
                        (presenter as ExchangeCurrencySearchView).onItemSelected(item)
                    }
                }
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing extras fall back to false and an empty id. DefaultSearchContract never sets
        // EXTRA_BASE_CURRENCY_ID, so in that case the presenter always receives an empty id.
        val baseCurrencySelected = intent.getBooleanExtra(EXTRA_IS_BASE_CURRENCY_SELECTED, false)
        val baseCurrencyId = intent.getStringExtra(EXTRA_BASE_CURRENCY_ID).orEmpty()

        setTitle(CurrencyStrings.currencySearchTitle)
        (presenter as ExchangeCurrencySearchView).onBaseCurrencySelectionChanged(baseCurrencySelected, baseCurrencyId)
    }

    companion object {
        private const val SHOW_PIN = "show_pin"
        private const val EXTRA_IS_BASE_CURRENCY_SELECTED = "EXTRA_IS_BASE_CURRENCY_SELECTED"
        private const val EXTRA_BASE_CURRENCY_ID = "EXTRA_BASE_CURRENCY_ID"
    }

    /**
     * Takes no input, sets the base-selected flag to true and sends no base currency id.
     */
    class DefaultSearchContract : ParsingResultContract<Unit, CurrencySelectionResult?>(CurrencySelectionResultParser()) {
        override fun createIntent(context: Context, input: Unit): Intent = Intent(context, ExchangeCurrencySearchActivity::class.java)
            .putExtras(
                bundleOf(
                    SHOW_PIN to true,
                    EXTRA_IS_BASE_CURRENCY_SELECTED to true
                )
            )
    }

    /**
     * Sets the base-selected flag to false and forwards the caller's base currency id, so the
     * presenter knows which currency was already chosen.
     */
    class BaseCurrencyContract : ParsingResultContract<BaseCurrencyContract.Input, CurrencySelectionResult?>(CurrencySelectionResultParser()) {

        data class Input(val baseCurrencyId: String)

        override fun createIntent(context: Context, input: Input): Intent = Intent(context, ExchangeCurrencySearchActivity::class.java)
            .putExtras(
                bundleOf(
                    SHOW_PIN to true,
                    EXTRA_IS_BASE_CURRENCY_SELECTED to false,
                    EXTRA_BASE_CURRENCY_ID to input.baseCurrencyId
                )
            )
    }
}
