/*
 * Feeds dial prefixes into the shared SearchAdapter with a companion renderer and its own filter.
 * Each row shows "+" before the prefix digits, the translated country name as title, no subtitle,
 * and a flag looked up by ISO code.
 */
package com.fenretia.wallet.search.ui.dialprefix.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.Filter
import com.fenretia.wallet.gui.legacycomponents.SearchAdapter
import com.fenretia.wallet.gui.utils.CountryFlagResIdMapper
import country.DialPrefix
import java.util.Locale

/**
 * Adapter used to show all available dial prefixes when user starts dial prefix searching.
 */
class DialPrefixSearchAdapter(
    list: List<DialPrefix>,
    context: Context,
    listener: SearchAdapter.SearchListener<DialPrefix>,
) : SearchAdapter<DialPrefix>(
    list = list,
    context = context,
    itemRenderer = itemDisplay,
    listener = listener,
) {
    override fun getFilter(): Filter = PrefixFilter()

    /**
     * The query is used exactly as given. A lowercase query can match only through the prefix
     * digits unless something upstream upper-cases it first.
     */
    private inner class PrefixFilter : SearchFilter() {
        // Matches the upper-cased country name or the dial prefix digits
        override fun matches(item: DialPrefix, query: String): Boolean =
            item.countryTranslatedName.uppercase(Locale.ROOT).contains(query) || item.dialPrefix.contains(query)

    }

    companion object {
        private val itemDisplay: SearchAdapter.ItemRenderer<DialPrefix> = object : SearchAdapter.ItemRenderer<DialPrefix> {
            // A prefix of "44" is shown as "+44".
            override fun label(item: DialPrefix, context: Context): String = "+${item.dialPrefix}"

            override fun title(item: DialPrefix, context: Context): String = item.countryTranslatedName

            override fun subtitle(item: DialPrefix, context: Context): String? = null

            override fun icon(item: DialPrefix, context: Context): Drawable? =
                CountryFlagResIdMapper.getCountryFlagResId(context, item.countryIsoCode)
        }
    }
}
