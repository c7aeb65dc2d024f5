/*
 * Adapts Currency items to the shared search list. It supplies a renderer for titles, names and
 * icons, and a filter that decides which currencies match a query.
 */
package com.fenretia.wallet.contactus.ui.search

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.Filter
import com.fenretia.wallet.base.ui.search.BaseSearchAdapter
import com.fenretia.wallet.commons.api.model.Currency
import com.fenretia.wallet.gui.utils.CurrencyMapper
import java.util.Locale

class CurrencyOptionsAdapter(currencies: List<Currency>, context: Context, listener: BaseSearchAdapter.ItemListener<Currency>) :
    BaseSearchAdapter<Currency>(currencies, context, itemRenderer, listener) {

    /**
     * Returns a new filter instance on each call.
     */
    override fun getFilter(): Filter = CurrencyFilter()

    private inner class CurrencyFilter() : BaseFilter() {
        // Matching is case-sensitive against the code and against the upper-cased name. For a
        // currency with the name "Euro", the name becomes "EURO", so the query "EUR" matches but
        // "eur" matches only if the code itself contains "eur". A null name becomes an empty
        // string, so only the code can match.
        override fun matches(item: Currency, query: String): Boolean {
            return item.code.contains(query, ignoreCase = false) ||
                    (item.name?.uppercase(Locale.ROOT) ?: "").contains(query, ignoreCase = false)
        }
    }

    companion object {
        /**
         * One renderer is shared by every adapter instance and keeps no state of its own.
         */
        private val itemRenderer: ItemRenderer<Currency> = object : ItemRenderer<Currency> {
            override fun getDisplayName(item: Currency, context: Context): String {
                // The title falls back to the code when the currency has no name.
                return item.name ?: item.code
            }

            override fun getSubtitle(item: Currency, context: Context): String? = null

            override fun getName(item: Currency, context: Context): String {
                return item.code
            }

            override fun getIcon(
                item: Currency,
                context: Context
            ): Drawable = CurrencyMapper.getIconForCurrency(context, item.currencyCode)
        }
    }
}
