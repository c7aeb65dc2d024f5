/*
 * Adapts supported currencies to the shared search list, titling each row with the name looked up
 * from its code. A query can match the code or either of two names, and the icon is also found by
 * id.
 */
package com.fenretia.wallet.p2p.ui.currency.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.Filter
import com.fenretia.wallet.gui.legacycomponents.SearchAdapter
import com.fenretia.wallet.gui.utils.CurrencyMapper
import com.fenretia.wallet.gui.utils.CurrencyNameMapper
import java.util.Locale
import currency3.SupportedCurrency

internal class SupportedCurrenciesSearchAdapter(
        supportedCurrenciesList: List<SupportedCurrency>,
        context: Context,
        listener: SearchAdapter.SearchListener<SupportedCurrency>
) : SearchAdapter<SupportedCurrency>(supportedCurrenciesList, context, supportedCurrencyHelper, listener) {

    override fun getFilter(): Filter =
        SupportedCurrenciesSearchFilter()

    private inner class SupportedCurrenciesSearchFilter : SearchFilter() {
        override fun matches(item: SupportedCurrency, query: String): Boolean {
            // The id is upper-cased once and reused both as the code for the name lookup and as a
            // match target; for an id of "eur", a query of "EU" matches on "EUR".
            val currencyCode = item.id.uppercase(Locale.ROOT)
            // Matches the code, its localized name, or translatedName; any one is enough. Code and
            // localized name are upper-cased with Locale.ROOT, and so is translatedName.
            val translatedCurrency = CurrencyNameMapper.getCurrencyNameByCode(context, currencyCode).uppercase(Locale.ROOT)
            val translatedName = item.translatedName.uppercase(Locale.ROOT)
            return currencyCode.contains(query) || translatedCurrency.contains(query) || translatedName.contains(query)
        }
    }

    companion object {
        /**
         * Kept static so it can be handed to the superclass constructor; the key is the raw id,
         * not upper-cased, and the title is the name looked up from that id.
         */
        private val supportedCurrencyHelper: SearchAdapter.ItemRenderer<SupportedCurrency> = object : SearchAdapter.ItemRenderer<SupportedCurrency> {
            override fun getKey(item: SupportedCurrency, context: Context): String = item.id

            override fun getTitle(item: SupportedCurrency, context: Context): String =
                CurrencyNameMapper.getCurrencyNameByCode(context, item.id)

            override fun getSubtitle(item: SupportedCurrency, context: Context): String? = null

            override fun getIcon(item: SupportedCurrency, context: Context): Drawable? =
                CurrencyMapper.getIconForCurrency(context, item.id)
        }
    }
}
