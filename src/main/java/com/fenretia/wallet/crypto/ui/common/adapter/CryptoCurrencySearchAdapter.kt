/*
 * Fits a currency list into the shared search list by supplying row text, icon and a match rule.
 * The shared renderer titles each row with the name, falling back to the ticker or id. It labels
 * the row with the ticker or id, leaves the subtitle empty and looks up the icon by currency id.
 */
package com.fenretia.wallet.crypto.ui.common.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.Filter
import com.fenretia.wallet.gui.legacycomponents.SearchAdapter
import com.fenretia.wallet.commons.api.model.Currency
import com.fenretia.wallet.gui.utils.CurrencyMapper

/**
 * Adapter for currency filter.
 */
class CryptoCurrencySearchAdapter(
    currencies: List<Currency>,
    context: Context,
    listener: SearchAdapter.SearchListener<Currency>
) : SearchAdapter<Currency>(currencies, context, renderer, listener) {

    /**
     * Filter bases on currency ID and full name.
     */
    override fun getFilter(): Filter = CurrencyFilter()

    private inner class CurrencyFilter : SearchFilter() {
        // The ticker or id is compared as is, but the name is upper-cased first, so lower-case
        // queries never match a name; a null name matches only an empty query.
        override fun matches(item: Currency, query: String): Boolean =
            item.tickerOrCurrencyId.contains(query) ||
            item.name?.uppercase().orEmpty().contains(query)
    }

    companion object {
        private val renderer: SearchAdapter.ItemRenderer<Currency> = object : SearchAdapter.ItemRenderer<Currency> {
            override fun getTitle(item: Currency, context: Context) =
                item.name ?: item.tickerOrCurrencyId

            override fun getSubtitle(item: Currency, context: Context): String? = null

            override fun getLabel(item: Currency, context: Context) =
                item.tickerOrCurrencyId

            override fun getIcon(item: Currency, context: Context): Drawable {
                return CurrencyMapper.getIconForCurrency(context, item.id)
            }
        }
    }
}
