/*
 * Shows crypto currency items in the shared search adapter. The list, context and listener go
 * straight to BaseSearchAdapter, and the companion's display object decides each row's text and
 * icon. Searching goes through getFilter, which adds only the match rule.
 */
package com.fenretia.wallet.withdraw.ui.option.crypto.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.Filter
import com.fenretia.wallet.base.ui.search.BaseSearchAdapter
import com.fenretia.wallet.gui.utils.CurrencyMapper
import cryptomodel.CryptoCurrencyItem
import java.util.Locale

class WithdrawCryptoCurrencySearchAdapter(
    currencies: List<CryptoCurrencyItem>,
    context: Context,
    listener: BaseSearchAdapter.OnItemSelectedListener<CryptoCurrencyItem>
) : BaseSearchAdapter<CryptoCurrencyItem>(
    currencies,
    context,
    itemDisplay,
    listener
) {
    companion object {
        /**
         * Kept in the companion so it can be passed in the superclass constructor call before the
         * instance exists. Rows show the code, no subtitle, and the name.
         */
        private val itemDisplay = object : BaseSearchAdapter.ItemDisplay<CryptoCurrencyItem> {
            override fun title(item: CryptoCurrencyItem, context: Context) = item.code
            override fun subtitle(item: CryptoCurrencyItem, context: Context): String? = null
            // The icon is looked up by symbol rather than by code.
            override fun icon(item: CryptoCurrencyItem, context: Context): Drawable =
                CurrencyMapper.getIconForCurrency(context, item.symbol)
            override fun secondaryText(item: CryptoCurrencyItem, context: Context) = item.name
        }
    }

    override fun getFilter(): Filter = CryptoCurrencyFilter()

    private inner class CryptoCurrencyFilter : SearchFilter() {
        // Matches on the code as is, or on the upper-cased name.
        override fun matches(item: CryptoCurrencyItem, query: String) =
            item.code.contains(query) || item.name.uppercase(Locale.ROOT).contains(query)
    }
}
