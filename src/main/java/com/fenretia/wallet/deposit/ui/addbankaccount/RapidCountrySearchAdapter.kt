/*
 * Adapts a country list to the shared SearchAdapter. A static renderer supplies each row's flag
 * and name, and a custom filter decides which countries match the typed query. SearchAdapter keeps
 * the list and the listener; this class only supplies the filtering and rendering for Country
 * items.
 */
package com.fenretia.wallet.deposit.ui.addbankaccount

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.Filter
import com.fenretia.wallet.gui.legacycomponents.SearchAdapter
import com.fenretia.wallet.gui.legacycomponents.SearchAdapter.ItemRenderer
import com.fenretia.wallet.gui.legacycomponents.SearchAdapter.SearchListener
import com.fenretia.wallet.commons.api.model.Country
import com.fenretia.wallet.gui.utils.CountryFlagResIdMapper

internal class RapidCountrySearchAdapter(
    list: List<Country>,
    context: Context,
    listener: SearchListener<Country>
) : SearchAdapter<Country>(list, context, countryRenderer, listener) {

    override fun getFilter(): Filter {
        return CountryFilter()
    }

    private inner class CountryFilter : SearchFilter() {
        /**
         * An item matches when the query is a substring of its id, of its name in upper case, or
         * of its ISO code; for example, the query "FRA" matches a country named "France" through
         * "FRANCE".
         */
        override fun matches(item: Country, query: String): Boolean {
            val countryId = item.id
            val countryName = item.name.uppercase()
            val countryIso = item.isoCode
            return countryId.contains(query) ||
                countryName.contains(query) ||
                countryIso.contains(query)
        }
    }

    companion object {
        /**
         * Shared by every adapter instance; each row shows the flag looked up by ISO code and the
         * country name, with no subtitle or description.
         */
        private val countryRenderer: ItemRenderer<Country> = object : ItemRenderer<Country> {
            override fun getIcon(item: Country, context: Context): Drawable? {
                return CountryFlagResIdMapper.getCountryFlagResId(context, item.isoCode)
            }

            override fun getTitle(item: Country, context: Context): String {
                return item.name
            }

            override fun getSubtitle(item: Country, context: Context): String? {
                return null
            }

            override fun getDescription(item: Country, context: Context): String? {
                return null
            }
        }
    }
}
