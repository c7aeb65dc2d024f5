/*
 * Shows a searchable list of crypto currencies passed in by the caller and returns the one picked.
 * Callers launch it through CurrencySearchContract, which puts the list into the intent. onCreate
 * reads the list back and hands it to the presenter, whose showCurrencies calls showItems here to
 * build the adapter.
 */
package com.fenretia.wallet.crypto.ui.common

import activityresult.ParsingResultContract
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.content.IntentCompat
import com.fenretia.wallet.commons.api.model.Currency
import com.fenretia.wallet.crypto.ui.common.adapter.CryptoCurrencySearchAdapter
import com.fenretia.wallet.gui.components.R
import com.fenretia.wallet.gui.utils.setUpToolbarIconWithTintColor
import app.fxrate.StringIds
import app.resources2.ColorResources
import app.ui.util.getThemeColor
class CryptoCurrencySearchActivity :
    HiltCryptoCurrencySearchActivityBase<CryptoCurrencySearchView, CryptoCurrencySearchPresenter, Currency>(),
    CryptoCurrencySearchView {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(StringIds.label_choose_crypto_asset)
        setUpToolbarIconWithTintColor(
            this,
            R.drawable.ic_ui_close,
            getThemeColor(this, ColorResources.toolbar_icon_tint_color)
        )
        with(presenter) {
            // The list must arrive under EXTRA_CURRENCIES as set by CurrencySearchContract;
            // launching the activity without it throws IllegalStateException here.
            val currencies = IntentCompat.getParcelableArrayListExtra(intent, EXTRA_CURRENCIES, Currency::class.java)
                ?: throw IllegalStateException()
            showCurrencies(currencies)
        }
    }

    override val presenterClass = CryptoCurrencySearchPresenter::class.java

    /**
     * Takes the currencies to offer and yields the chosen Currency, or null when
     * CurrencySearchResultParser finds no result.
     */
    class CurrencySearchContract :
        ParsingResultContract<List<Currency>, Currency?>(CurrencySearchResultParser()) {
        override fun createIntent(context: Context, input: List<Currency>): Intent {
            return Intent(context, CryptoCurrencySearchActivity::class.java)
                .putExtra(EXTRA_CURRENCIES, ArrayList<Currency>(input))
        }
    }

    companion object {
        private const val EXTRA_CURRENCIES = "currencies"
    }

    /**
     * Reached through the presenter's showCurrencies; each call builds a new adapter over the
     * given items.
     */
    override fun showItems(items: List<Currency>) {
        setupResults(CryptoCurrencySearchAdapter(items, this, listener))
    }
}
