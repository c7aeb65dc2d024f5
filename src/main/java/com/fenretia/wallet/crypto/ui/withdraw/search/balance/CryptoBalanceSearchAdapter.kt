/*
 * Search list adapter for balance currencies. Rows are drawn by one shared renderer that supplies
 * icon, name, balance text and ticker, and disables currencies under active maintenance. The
 * filter keeps items whose ticker or name contains the query.
 */
package com.fenretia.wallet.crypto.ui.withdraw.search.balance

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.Filter
import com.fenretia.wallet.gui.legacycomponents.SearchAdapter
import com.fenretia.wallet.gui.legacycomponents.SearchAdapter.SearchListener
import com.fenretia.wallet.gui.utils.CurrencyMapper
import app.fxrate.StringIds
import app.evmebex.CryptoBalanceWithdrawCurrency

class CryptoBalanceSearchAdapter(
    items: List<CryptoBalanceWithdrawCurrency>,
    context: Context,
    onItemLickListener: SearchListener<CryptoBalanceWithdrawCurrency>
) : SearchAdapter<CryptoBalanceWithdrawCurrency>(items, context, itemRenderer, onItemLickListener) {

    override fun getFilter(): Filter = QueryFilter()

    private inner class QueryFilter : SearchFilter() {
        // Case-insensitive substring match on either field: query "ab" keeps an item with ticker
        // "ABC" whatever its name, and also one whose name contains "Ab".
        override fun matchesQuery(item: CryptoBalanceWithdrawCurrency, query: String): Boolean =
            item.ticker.contains(query, true) || item.name.contains(query, true)
    }

    companion object {
        /**
         * Lives in the companion because a superclass constructor argument cannot refer to
         * instance members. It holds no state, so one object serves every adapter. In isEnabled, a
         * null maintenance value, or one whose active flag is false or null, leaves the row
         * enabled.
         */
        private val itemRenderer = object : SearchAdapter.ItemRenderer<CryptoBalanceWithdrawCurrency> {
            override fun getIcon(
                item: CryptoBalanceWithdrawCurrency,
                context: Context
            ): Drawable? = CurrencyMapper.getIconForCurrency(context, item.code)

            // Enabled unless the currency is under active maintenance
            override fun isEnabled(
                item: CryptoBalanceWithdrawCurrency,
                context: Context
            ) = item.maintenance?.active != true

            override fun getTitle(item: CryptoBalanceWithdrawCurrency, context: Context): String = item.name

            // Fills the balanceLabel string format with the item's preformatted balance text.
            override fun getDescription(item: CryptoBalanceWithdrawCurrency, context: Context): String =
                context.getString(
                    StringIds.balanceLabel,
                    item.formattedBalance
                )

            override fun getLabel(item: CryptoBalanceWithdrawCurrency, context: Context) = item.ticker
        }
    }
}
