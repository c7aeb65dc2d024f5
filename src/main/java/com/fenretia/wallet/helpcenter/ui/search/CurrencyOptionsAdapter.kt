/*
 * Adapts a currency list for searching. Each row shows the name as its title, or the ticker when
 * there is no name, and the ticker as its subtitle. Rows have no description, and the icon is
 * looked up by currency id. Filtering goes through CurrencyQueryFilter.
 */
package com.fenretia.wallet.helpcenter.ui.search

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.Filter
import com.fenretia.wallet.gui.legacycomponents.SearchAdapter
import com.fenretia.wallet.commons.api.model.Currency
import com.fenretia.wallet.gui.utils.CurrencyMapper
import java.util.Locale

internal class CurrencyOptionsAdapter(
    currencies: List<Currency>,
    context: Context,
    listener: SearchAdapter.SearchListener<Currency>
) : SearchAdapter<Currency>(currencies, context, itemRenderer, listener) {

    override fun getFilter(): Filter {
        // Returns a new filter on each call; the filter keeps no state of its own.
        return CurrencyQueryFilter()
    }

    private inner class CurrencyQueryFilter : SearchFilter() {
        // Matches on the ticker as is, or on the upper-cased currency name
        override fun matches(item: Currency, query: String): Boolean {
            // The ticker is compared exactly as stored, while the name is upper-cased with
            // Locale.ROOT first. So query "BIT" matches the name "Bitcoin" (as "BITCOIN"), but
            // "bit" matches only if the ticker contains it. A null name counts as an empty string.
            return item.tickerOrCurrencyId.contains(query) ||
                    (item.name?.uppercase(Locale.ROOT) ?: "").contains(query)
        }
    }

    companion object {
        /**
         * Kept in the companion because it is passed to the superclass constructor, where instance
         * members cannot yet be used.
         */
        private val itemRenderer: SearchAdapter.ItemRenderer<Currency> = object : SearchAdapter.ItemRenderer<Currency> {
            override fun getSubtitle(item: Currency, context: Context): String {
                return item.tickerOrCurrencyId
            }

            override fun getDescription(item: Currency, context: Context): String? {
                return null
            }

            override fun getIcon(item: Currency, context: Context): Drawable? {
                return CurrencyMapper.getIconForCurrency(context, item.id)
            }

            override fun getTitle(item: Currency, context: Context): String {
                return item.name ?: item.tickerOrCurrencyId
            }
        }
    }
}
