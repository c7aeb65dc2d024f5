/*
 * Feeds a list of EvraRel currency entries into the shared SearchAdapter. It supplies a renderer
 * that shows each currency's icon and localised name, and a filter that matches a query against
 * several names. Each item's id is the adapter key and is also the code passed to both the icon
 * and name mappers, so ids must be codes those mappers know.
 */
package com.fenretia.wallet.base.ui.search

import com.fenretia.wallet.gui.legacycomponents.SearchAdapter
import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.Filter
import com.fenretia.wallet.gui.legacycomponents.currency.EvraRel
import com.fenretia.wallet.gui.utils.CurrencyMapper
import com.fenretia.wallet.gui.utils.CurrencyNameMapper
import java.util.Locale

class CurrencySearchAdapter(
    list: List<EvraRel>, context: Context,
    listener: SearchAdapter.SearchListener<EvraRel>
) : SearchAdapter<EvraRel>(list, context, currencyRenderer, listener) {

    override fun getFilter(): Filter {
        return CurrencyFilter()
    }

    /**
     * Plugs into the base SearchFilter and replaces only the per-item test, so how each query
     * reaches matchesQuery is decided by the base class.
     */
    private inner class CurrencyFilter : SearchAdapter<EvraRel>.SearchFilter() {

        // Matches the currency code, the item's name or the localised currency name
        override fun matchesQuery(item: EvraRel, query: String): Boolean {
            val currencyId = item.id
            val currencyName = item.name ?: ""
            // Names are uppercased with Locale.ENGLISH so the result does not change with the
            // device language, while the id and the query are compared as given, so contains is
            // case-sensitive against them.
            val upperCurrencyName = currencyName.uppercase(Locale.ENGLISH)

            val translatedName =
                CurrencyNameMapper.getCurrencyNameByCode(context, currencyId).uppercase(Locale.ENGLISH)

            return (currencyId.contains(query) || upperCurrencyName.contains(query)
                    || translatedName.contains(query))
        }
    }

    companion object {
        private val currencyRenderer: SearchAdapter.ItemRenderer<EvraRel> =
            object : SearchAdapter.ItemRenderer<EvraRel> {
                override fun key(item: EvraRel, context: Context): String {
                    return item.id
                }

                override fun isEnabled(ui: EvraRel, context: Context): Boolean? {
                    return super.isEnabled(ui, context)
                }

                override fun icon(item: EvraRel, context: Context): Drawable? {
                    return CurrencyMapper.getIconForCurrency(context, item.id)
                }

                override fun label(item: EvraRel, context: Context): String? {
                    return null
                }

                override fun subtitle(item: EvraRel, context: Context): String? {
                    return CurrencyNameMapper.getCurrencyNameByCode(context, item.id)
                }
            }
    }
}
