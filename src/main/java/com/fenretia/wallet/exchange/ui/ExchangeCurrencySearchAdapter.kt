/*
 * Searchable list adapter for exchange currencies. The shared renderer draws each item as an icon,
 * a localized name and a balance line, keyed by currency id, while the filter decides which items
 * remain for a query. Matching looks at the raw currency id, the item's own name and the name
 * derived from the code, with both names uppercased.
 */
package com.fenretia.wallet.exchange.ui

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.Filter
import app.currency2.EvraRel2
import com.fenretia.wallet.gui.legacycomponents.SearchAdapter
import com.fenretia.wallet.gui.utils.CurrencyMapper
import com.fenretia.wallet.gui.utils.CurrencyNameMapper
import java.util.Locale

class ExchangeCurrencySearchAdapter(
    list: List<EvraRel2>,
    context: Context,
    listener: SearchAdapter.SearchListener<EvraRel2>
) : SearchAdapter<EvraRel2>(list, context, currencyItemMapper, listener) {

    override fun getFilter(): Filter {
        return CurrencyFilter()
    }

    /**
     * Each contains check uses the query as it arrives. The names are uppercased with Locale.ROOT
     * but the id is not, so query "EU" matches id "EUR", and if the mapper returns "Euro", query
     * "URO" matches "EURO".
     */
    private inner class CurrencyFilter : SearchFilter() {
        override fun matchesQuery(
            item: EvraRel2,
            query: String
        ): Boolean {
            val currencyCode = item.currencyId
            // A null name becomes empty, which matches only an empty query.
            val currencyName = item.currencyName?.uppercase(Locale.ROOT) ?: ""

            val generatedCurrencyName = CurrencyNameMapper.getCurrencyNameByCode(
                context = context,
                currencyCode = currencyCode
            ).uppercase(Locale.ROOT)

            return currencyCode.contains(query) ||
                    currencyName.contains(query) ||
                    generatedCurrencyName.contains(query)
        }
    }

    companion object {

        /**
         * Stateless and held in the companion object, so every adapter shares one instance and
         * receives the context on each call. The title comes from the code-based name mapper, not
         * from item.currencyName.
         */
        private val currencyItemMapper = object : SearchAdapter.ItemRenderer<EvraRel2> {
            override fun icon(
                item: EvraRel2,
                context: Context
            ): Drawable {
                return CurrencyMapper.getIconForCurrency(
                    context = context,
                    currencyCode = item.currencyId
                )
            }

            override fun title(
                item: EvraRel2,
                context: Context
            ): String {
                return CurrencyNameMapper.getCurrencyNameByCode(
                    context = context,
                    currencyCode = item.currencyId
                )
            }

            override fun key(
                item: EvraRel2,
                context: Context
            ): String {
                return item.currencyId
            }

            // Returns null when the item carries no balance text.
            override fun subtitle(
                item: EvraRel2,
                context: Context
            ): String? {
                return item.currencyBalance
            }
        }
    }

}
