/*
 * Shows network details in the shared search adapter, wired the same way as the currency adapter.
 * A companion display object describes each row, and getFilter adds the match rule.
 */
package com.fenretia.wallet.withdraw.ui.option.crypto.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.Filter
import com.fenretia.wallet.base.ui.search.BaseSearchAdapter
import com.fenretia.wallet.gui.utils.CurrencyMapper
import cryptomodel.AddressDetails
import java.util.Locale

class WithdrawCryptoNetworkSearchAdapter(
    networks: List<AddressDetails>,
    context: Context,
    listener: BaseSearchAdapter.OnItemSelectedListener<AddressDetails>
) : BaseSearchAdapter<AddressDetails>(
    networks,
    context,
    itemDisplay,
    listener
) {
    companion object {
        private val itemDisplay = object : BaseSearchAdapter.ItemDisplay<AddressDetails> {
            // With no title or subtitle, each row shows only the icon and the network name as
            // secondary text.
            override fun title(item: AddressDetails, context: Context): String? = null
            override fun subtitle(item: AddressDetails, context: Context): String? = null
            // The icon is looked up by the network id, such as "ETH".
            override fun icon(item: AddressDetails, context: Context): Drawable =
                CurrencyMapper.getIconForCurrency(context, item.id)

            override fun secondaryText(item: AddressDetails, context: Context) = item.name
        }
    }

    override fun getFilter(): Filter = CryptoNetworkFilter()

    private inner class CryptoNetworkFilter : SearchFilter() {
        // For "Ethereum" the upper-cased name is "ETHEREUM", so the query "ETHER" matches it but
        // "ether" does not.
        override fun matches(item: AddressDetails, query: String) =
            item.id.contains(query) || item.name.uppercase(Locale.ROOT).contains(query)
    }
}
