/*
 * Shows CryptoFeeInfo entries, each a wallet account with an amount, in the shared search adapter.
 * The companion's display object turns an entry into row text and an icon. getFilter supplies the
 * rule used when the user searches.
 */
package com.fenretia.wallet.withdraw.ui.option.crypto.adapter

import android.content.Context
import android.widget.Filter
import com.fenretia.wallet.base.ui.search.BaseSearchAdapter
import com.fenretia.wallet.gui.utils.CurrencyMapper
import formatting.formatAmount
import resources.R
import walletmodel.CryptoFeeInfo
import java.util.Locale

class WithdrawCurrencySearchAdapter(
    walletAccounts: List<CryptoFeeInfo>,
    context: Context,
    listener: BaseSearchAdapter.OnItemSelectedListener<CryptoFeeInfo>
) : BaseSearchAdapter<CryptoFeeInfo>(
    walletAccounts,
    context,
    itemDisplay,
    listener
) {
    companion object {
        private val itemDisplay = object : BaseSearchAdapter.ItemDisplay<CryptoFeeInfo> {
            override fun title(item: CryptoFeeInfo, context: Context) = item.walletAccount.code
            // The account_balance string is filled with item.amount, formatted using the account's
            // code and type.
            override fun subtitle(item: CryptoFeeInfo, context: Context) = context.getString(
                R.string.account_balance,
                formatAmount(item.amount, item.walletAccount.code, item.walletAccount.type)
            )

            // The icon is keyed by currencyCode, while the title and the filter use code.
            override fun icon(item: CryptoFeeInfo, context: Context) =
                CurrencyMapper.getIconForCurrency(context, item.walletAccount.currencyCode)

            // A null name shows as empty text.
            override fun secondaryText(item: CryptoFeeInfo, context: Context) =
                item.walletAccount.name ?: ""
        }
    }

    override fun getFilter(): Filter = WalletAccountFilter()

    private inner class WalletAccountFilter : SearchFilter() {
        override fun matches(item: CryptoFeeInfo, query: String) = with(item.walletAccount) {
            // A null name never matches here: the null-safe chain yields null, and null == true is
            // false.
            code.contains(query) || name?.uppercase(Locale.ROOT)?.contains(query) == true
        }
    }
}
