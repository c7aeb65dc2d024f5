/*
 * Adapts crypto currency models to the shared search list, filtering rows by code or name and
 * drawing each row through a static renderer.
 */
package com.fenretia.wallet.p2p.ui.currency.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.Filter
import com.fenretia.wallet.gui.legacycomponents.SearchAdapter
import com.fenretia.wallet.gui.utils.CurrencyMapper
import java.util.Locale
import currency3.CryptoEvraRelModel

internal class CryptoCurrencySearchAdapter(
    currencies: List<CryptoEvraRelModel>,
    context: Context,
    listener: SearchAdapter.SearchListener<CryptoEvraRelModel>
) : SearchAdapter<CryptoEvraRelModel>(currencies, context, cryptoCurrencyHelper, listener) {

    override fun getFilter(): Filter {
        return CryptoCurrencySearchFilter()
    }

    private inner class CryptoCurrencySearchFilter : SearchFilter() {
        /**
         * A plain contains check, so case matters: name is upper-cased with Locale.ROOT first,
         * while displayCode is compared exactly as stored.
         */
        override fun matches(item: CryptoEvraRelModel, query: String): Boolean {
            return item.displayCode.contains(query) || item.name.uppercase(Locale.ROOT).contains(query)
        }
    }

    /**
     * The renderer lives in the companion because an argument to the superclass constructor cannot
     * refer to instance members.
     */
    companion object {
        /**
         * Rows use displayCode as the key and name as the title, show no subtitle, and look up
         * their icon by id.
         */
        private val cryptoCurrencyHelper: SearchAdapter.ItemRenderer<CryptoEvraRelModel> = object : SearchAdapter.ItemRenderer<CryptoEvraRelModel> {
            override fun getKey(item: CryptoEvraRelModel, context: Context): String = item.displayCode

            override fun getTitle(item: CryptoEvraRelModel, context: Context): String = item.name

            override fun getSubtitle(item: CryptoEvraRelModel, context: Context): String? = null

            override fun getIcon(item: CryptoEvraRelModel, context: Context): Drawable? =
                CurrencyMapper.getIconForCurrency(context, item.id)
        }
    }
}
