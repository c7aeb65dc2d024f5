/*
 * Feeds countries into the shared SearchAdapter with a renderer that shows name and flag only, and
 * a filter matching on id, name or ISO code.
 */
package com.fenretia.wallet.search.ui.country

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.Filter
import com.fenretia.wallet.gui.legacycomponents.SearchAdapter
import com.fenretia.wallet.commons.api.model.Country
import com.fenretia.wallet.gui.utils.CountryFlagResIdMapper
import java.util.Locale

class CountrySearchAdapter(
    list: List<Country>,
    context: Context,
    listener: SearchAdapter.SearchListener<Country>,
) : SearchAdapter<Country>(list, context, countryRenderer, listener) {

    companion object {
        /**
         * Kept in the companion because it is passed to the superclass constructor, before
         * instance members exist.
         */
        private val countryRenderer = object : SearchAdapter.ItemRenderer<Country> {
            override fun title(item: Country, context: Context) = item.name

            override fun icon(item: Country, context: Context): Drawable? = CountryFlagResIdMapper.getCountryFlagResId(context, item.isoCode)

            override fun subtitle(item: Country, context: Context): String? = null

            override fun description(item: Country, context: Context): String? = null
        }
    }

    override fun getFilter(): Filter {
        return CountryFilter()
    }

    private inner class CountryFilter : SearchFilter() {
        /**
         * Only the name is uppercased with Locale.ROOT; id and isoCode are compared as stored, so
         * a query "FR" matches "France" by name but matches those codes only in identical case.
         */
        override fun matches(item: Country, query: String) = item.id.contains(query)
            || item.name.uppercase(Locale.ROOT).contains(query)
            || item.isoCode.contains(query)
    }
}
