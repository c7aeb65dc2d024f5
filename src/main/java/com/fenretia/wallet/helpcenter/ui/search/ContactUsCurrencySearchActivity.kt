/*
 * Lets the user pick one currency from a list supplied by the caller. CurrencySearchIntentContract
 * puts the list under "currencies", and onCreate reads it back and hands it to the presenter. The
 * presenter calls showItems, which builds a CurrencyOptionsAdapter. CurrencyResultParser then
 * reads the picked currency from the result.
 */
package com.fenretia.wallet.helpcenter.ui.search

import activityresult.ParsingResultContract
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.content.IntentCompat
import com.fenretia.wallet.commons.api.model.Currency
import com.fenretia.wallet.gui.components.R

class ContactUsCurrencySearchActivity :
    CurrencySearchActivityBase<CurrencyItemsView, CurrencySearchView, Currency>(), CurrencyItemsView {

    override val presenterClass: Class<CurrencySearchView> get() {
        return CurrencySearchView::class.java
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar(R.id.toolbar, true)

        // A missing "currencies" extra throws, so the screen must be started through the contract
        // or with the same key.
        presenter.setCurrencies(
            IntentCompat.getParcelableArrayListExtra(intent, "currencies", Currency::class.java)
                ?: throw IllegalStateException()
        )
    }

    override fun showItems(items: List<Currency>) {
        super.setupResults(CurrencyOptionsAdapter(items, this, listener))
    }

    /**
     * Takes the currency list as input and returns the picked Currency, or null when nothing was
     * picked.
     */
    class CurrencySearchIntentContract :
        ParsingResultContract<List<Currency>, Currency?>(CurrencyResultParser()) {
        override fun createIntent(context: Context, input: List<Currency>): Intent {
            return Intent(context, ContactUsCurrencySearchActivity::class.java).putExtra(
                "currencies",
                ArrayList(input)
            )
        }
    }

    companion object
}
