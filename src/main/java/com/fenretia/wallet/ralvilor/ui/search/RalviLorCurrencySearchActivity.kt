/*
 * Shows a searchable list of currencies limited to the codes the launching screen passes in. The
 * nested contract packs the codes and a pin flag into the intent. onCreate unwraps the codes and
 * asks the presenter to look them up. The presenter answers through showItems, which wraps the
 * items in an adapter whose clicks go back to the presenter's onItemSelected. The result the
 * caller receives is mapped by RalviLorCurrencySearchResultParser into a SearchResult.
 */
package com.fenretia.wallet.ralvilor.ui.search

import activityresult.ParsingResultContract
import activityresult.getRequiredParcelableExtra
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.bundleOf
import app.ralvilor.RalviLorStrings
import com.fenretia.wallet.base.ui.search.CurrencySearchAdapter
import com.fenretia.wallet.gui.legacycomponents.SearchAdapter
import com.fenretia.wallet.gui.legacycomponents.currency.EvraRel
import kotlinx.parcelize.Parcelize

class RalviLorCurrencySearchActivity : BaseRalviLorCurrencySearchActivity<RalviLorCurrencySearchView, RalviLorCurrencySearchPresenter, EvraRel>(),
    RalviLorCurrencySearchView {
    companion object {
        const val EXTRA_CURRENCIES = "EXTRA_CURRENCIES"
        const val EXTRA_SHOW_PIN = "show_pin"
    }

    override val presenterClass: Class<RalviLorCurrencySearchPresenter> =
        RalviLorCurrencySearchPresenter::class.java

    override fun showItems(items: List<EvraRel>) {
        super.setupResults(CurrencySearchAdapter(items, this, object: SearchAdapter.SearchListener<EvraRel> {
            override fun onItemClick(item: EvraRel) {
                (presenter as RalviLorCurrencySearchPresenter).onItemSelected(item)
            }
        }))
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The codes arrive wrapped in RalviLorCurrencies under EXTRA_CURRENCIES, because that is
        // how createIntent stores them. Launching by another route must use the same key and type.
        val currencies = getRequiredParcelableExtra<RalviLorCurrencies>(EXTRA_CURRENCIES).currencies
        (presenter as RalviLorCurrencySearchPresenter).search(currencies)
        setTitle(RalviLorStrings.currencySearchTitle)
    }

    /**
     * Launches this screen with currency codes and a pin flag, and maps its result through
     * RalviLorCurrencySearchResultParser.
     */
    class RalviLorCurrencySearchContract :
        ParsingResultContract<RalviLorCurrencySearchContract.Input, SearchResult>(
            RalviLorCurrencySearchResultParser()
        ) {
        data class Input(
            val currencies: List<String>,
            val withPin: Boolean
        )

        /**
         * For example, Input(listOf("EUR", "USD"), true) yields extras EXTRA_CURRENCIES =
         * RalviLorCurrencies([EUR, USD]) and show_pin = true.
         */
        override fun createIntent(context: Context, input: Input): Intent {
            return Intent(
                context,
                RalviLorCurrencySearchActivity::class.java
            ).putExtras(
                bundleOf(
                    EXTRA_CURRENCIES to RalviLorCurrencies(input.currencies),
                    EXTRA_SHOW_PIN to input.withPin,
                )
            )
        }
    }


    /**
     * Wraps the code list in a single Parcelable so it can be passed as one bundle value.
     */
    @Parcelize
    data class RalviLorCurrencies(
        val currencies: List<String>
    ) : Parcelable
}
