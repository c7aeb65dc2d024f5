/*
 * Lists currencies for the deposit search screen, drawing each row with the shared itemHandler and
 * filtering with CurrencyFilter. A currency matches when the query occurs in its id, its own name
 * or its localised name from CurrencyNameMapper.
 */
package com.fenretia.wallet.deposit.ui.amount.currency

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.Filter
import com.fenretia.wallet.gui.legacycomponents.SearchAdapter
import com.fenretia.wallet.gui.legacycomponents.SearchAdapter.ItemRenderer
import com.fenretia.wallet.gui.legacycomponents.SearchAdapter.SearchListener
import com.fenretia.wallet.gui.utils.CurrencyMapper
import com.fenretia.wallet.gui.utils.CurrencyNameMapper
import app.currency.EvraRelModel
import java.util.Locale

class DepositCurrencySearchAdapter(
    list: List<EvraRelModel>,
    context: Context,
    listener: SearchListener<EvraRelModel>
) : SearchAdapter<EvraRelModel>(list, context, itemHandler, listener) {

    override fun getFilter(): Filter {
        return CurrencyFilter()
    }

    /**
     * Names are upper-cased with Locale.ROOT, but the query is compared as received, so a match
     * depends on the case the base filter passes in. An item with no name matches on its id or
     * localised name only.
     */
    private inner class CurrencyFilter : SearchFilter() {
        override fun matches(item: EvraRelModel, query: String): Boolean {
            val currencyId = item.id
            val currencyName =
                item.name?.uppercase(Locale.ROOT) ?: ""
            val localisedCurrencyNameUpperCase =
                CurrencyNameMapper.getCurrencyNameByCode(context, currencyId).uppercase(Locale.ROOT)
            return currencyId.contains(query) || currencyName.contains(query) || localisedCurrencyNameUpperCase.contains(
                query
            )
        }
    }

    companion object {
        /**
         * Kept in the companion because it is passed to the superclass constructor, where instance
         * members are not yet available.
         */
        private val itemHandler: ItemRenderer<EvraRelModel> =
            object : ItemRenderer<EvraRelModel> {
                override fun getIcon(item: EvraRelModel, context: Context): Drawable? {
                    return CurrencyMapper.getIconForCurrency(context, item.id)
                }

                override fun getTitle(item: EvraRelModel, context: Context): String =
                    CurrencyNameMapper.getCurrencyNameByCode(context, item.id)

                // A null balance gives an empty subtitle.
                override fun getSubtitle(item: EvraRelModel, context: Context): String =
                    item.balance.orEmpty()

                override fun getKey(item: EvraRelModel, context: Context): String =
                    item.id
            }
    }
}
