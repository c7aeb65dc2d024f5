/*
 * Feeds country rows to the shared SearchAdapter. Each row gets a flag icon from its iso code and
 * the translated name as its title, with no subtitle or description. Filtering uses CountryFilter,
 * which matches on the name only.
 */
package com.fenretia.wallet.search.ui.countryiso.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.Filter
import com.fenretia.wallet.gui.legacycomponents.SearchAdapter
import com.fenretia.wallet.gui.utils.CountryFlagResIdMapper
import com.fenretia.wallet.search.ui.countryiso.CountryIsoSearchUiModel
import java.util.Locale

internal class CountryIsoSearchAdapter constructor(
    countries: List<CountryIsoSearchUiModel>,
    context: Context,
    listener: SearchAdapter.SearchListener<CountryIsoSearchUiModel>
) : SearchAdapter<CountryIsoSearchUiModel>(countries, context, countryItemCallbacks, listener) {

    companion object {
        /**
         * Kept in the companion because it is passed to the super constructor, where instance
         * members cannot be used yet. It holds no state, so every adapter shares it.
         */
        private val countryItemCallbacks: SearchAdapter.ItemRenderer<CountryIsoSearchUiModel> = object : SearchAdapter.ItemRenderer<CountryIsoSearchUiModel> {
            override fun getIcon(item: CountryIsoSearchUiModel, context: Context): Drawable? {
                return CountryFlagResIdMapper.getCountryFlagResId(context, item.isoCode)
            }

            override fun getTitle(item: CountryIsoSearchUiModel, context: Context) = item.translatedName
            override fun getSubtitle(item: CountryIsoSearchUiModel, context: Context): String? {
                return null
            }

            override fun getDescription(item: CountryIsoSearchUiModel, context: Context): String? {
                return null
            }
        }
    }

    override fun getFilter(): Filter = CountryFilter()

    private inner class CountryFilter : SearchFilter() {
        // Case-insensitive substring match on the translated name in the default locale. For
        // example, query "ger" matches "Germany" because both become upper case. The iso code is
        // not searched.
        override fun matches(item: CountryIsoSearchUiModel, query: String) =
            item.translatedName.uppercase(Locale.getDefault()).contains(query.uppercase(Locale.getDefault()))
    }
}
