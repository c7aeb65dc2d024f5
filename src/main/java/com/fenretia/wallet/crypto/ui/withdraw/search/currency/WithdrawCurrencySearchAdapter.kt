/*
 * Adapter for the currency search list. The shared item renderer turns each wallet account into an
 * icon, a name, a formatted balance line and a currency-code key, and the filter decides which
 * accounts match a query.
 */
package com.fenretia.wallet.crypto.ui.withdraw.search.currency

import activityresult.CurrencyFormatter
import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.Filter
import com.fenretia.wallet.gui.legacycomponents.SearchAdapter
import com.fenretia.wallet.gui.utils.CurrencyMapper
import app.fxrate.StringIds
import wallet.model.WalletAccount

class WithdrawCurrencySearchAdapter(
    walletAccounts: List<WalletAccount>,
    context: Context,
    listener: SearchAdapter.SearchListener<WalletAccount>
) : SearchAdapter<WalletAccount>(walletAccounts, context, itemRenderer, listener) {
    override fun getFilter(): Filter {
        return WithdrawCurrencySearchFilter()
    }


    private inner class WithdrawCurrencySearchFilter : SearchAdapter<WalletAccount>.SearchFilter() {
        override fun matchesQuery(item: WalletAccount, query: String): Boolean {
            // An account matches when its currency code contains the query as given, or its
            // uppercased name contains it, and a null name never matches by name. For example,
            // query "BT" matches code "BTC", and name "Bitcoin" becomes "BITCOIN", which matches
            // "COIN" but not "coin".
            return (item.currency.code.contains(query) || item.currency.name?.uppercase()?.contains(query) == true)
        }
    }

    companion object {
        private val itemRenderer: SearchAdapter.ItemRenderer<WalletAccount> = object : SearchAdapter.ItemRenderer<WalletAccount> {
            override fun getIcon(item: WalletAccount, context: Context): Drawable? {
                return CurrencyMapper.getIconForCurrency(context, item.currency.code)
            }

            override fun getTitle(item: WalletAccount, context: Context): String {
                // A missing currency name shows as an empty title rather than failing.
                return item.currency.name ?: ""
            }

            override fun getDescription(item: WalletAccount, context: Context): String {
                return context.getString(
                    StringIds.balanceDescriptionFormat,
                    CurrencyFormatter.formatCurrencyWithCode(item.balance, item.currency.code, item.currency.decimalPlaces)
                )
            }

            override fun getKey(item: WalletAccount, context: Context): String {
                return item.currency.code
            }
        }
    }
}
