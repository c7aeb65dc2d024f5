/*
 * Adapts currency picker models to the shared search list. The companion renderer turns each model
 * into an icon, a display name, its balance as subtitle and its name as key. CurrencyFilter
 * decides which models stay visible for a query.
 */
package com.fenretia.wallet.belvolio.ui.currency

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.Filter
import com.fenretia.wallet.gui.legacycomponents.SearchAdapter
import com.fenretia.wallet.gui.utils.CurrencyMapper
import com.fenretia.wallet.gui.utils.CurrencyNameMapper
import java.util.Locale
import app.analytics5.CurrencyPickerUiModel

internal class AnalyticsCurrencySearchAdapter(
    list: List<CurrencyPickerUiModel>,
    context: Context,
    listener: SearchAdapter.SearchListener<CurrencyPickerUiModel>
) : SearchAdapter<CurrencyPickerUiModel>(list, context, itemCallbacks, listener) {

    override fun getFilter(): Filter = CurrencyFilter()

    private inner class CurrencyFilter : SearchFilter() {

        // An item matches when the query appears in its name as stored, in its name upper-cased
        // with the root locale, or in its upper-cased display name. For a name of usd and a query
        // of USD, only the second check succeeds.
        override fun matches(
            item: CurrencyPickerUiModel,
            query: String
        ): Boolean {
            val currencyCodeName = item.name
            val model = item.name.uppercase(Locale.ROOT)
            val currencyName =
                CurrencyNameMapper.getCurrencyNameByCode(context, item.name)
                    .uppercase(Locale.ROOT)
            return currencyCodeName.contains(query) || model.contains(query) || currencyName.contains(
                query
            )
        }
    }

    companion object {

        /**
         * This lives in the companion because it is passed to the superclass constructor, where
         * instance members are not yet usable.
         */
        private val itemCallbacks: SearchAdapter.ItemRenderer<CurrencyPickerUiModel> = object : SearchAdapter.ItemRenderer<CurrencyPickerUiModel> {

            override fun icon(item: CurrencyPickerUiModel, context: Context): Drawable = CurrencyMapper.getIconForCurrency(context, item.name)

            override fun title(item: CurrencyPickerUiModel, context: Context): String? =
                CurrencyNameMapper.getCurrencyNameByCode(context, item.name)

            override fun subtitle(item: CurrencyPickerUiModel, context: Context): String? =
                item.balance

            override fun key(item: CurrencyPickerUiModel, context: Context): String = item.name
        }
    }
}
