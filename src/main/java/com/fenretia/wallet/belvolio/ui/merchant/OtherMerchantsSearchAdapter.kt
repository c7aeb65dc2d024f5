/*
 * Adapts merchants to the shared search list. A fixed renderer decides how each row looks, and a
 * filter narrows the rows by merchant name as the user types.
 */
package com.fenretia.wallet.belvolio.ui.merchant

import analytics.ui.AnalyticsMerchantUiModel
import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.Filter
import com.fenretia.wallet.gui.legacycomponents.SearchAdapter
import java.util.Locale

class OtherMerchantsSearchAdapter(
        merchants: List<AnalyticsMerchantUiModel>,
        context: Context
) : SearchAdapter<AnalyticsMerchantUiModel>(merchants, context, searchConfig, null) {

    companion object {
        /**
         * Shows each merchant by name, transaction count and amount, without an icon.
         */
        private val searchConfig: ItemRenderer<AnalyticsMerchantUiModel> = object : ItemRenderer<AnalyticsMerchantUiModel> {
            override fun getIcon(item: AnalyticsMerchantUiModel, context: Context): Drawable? {
                return null
            }

            override fun getTitle(item: AnalyticsMerchantUiModel, context: Context): String {
                return item.name
            }

            override fun getSubtitle(item: AnalyticsMerchantUiModel, context: Context): String {
                // The count is shown as plain digits, so 12 becomes "12"; the amount is shown as
                // text that is already formatted.
                return item.transactionCount.toString()
            }

            override fun getDescription(item: AnalyticsMerchantUiModel, context: Context): String {
                return item.amount
            }
        }
    }

    override fun getFilter(): Filter =
            object : SearchFilter() {
                override fun matches(item: AnalyticsMerchantUiModel, query: String): Boolean {
                    // Case-insensitive substring match on the name only, using Locale.ROOT so the
                    // result does not depend on the device language; "mart" matches "SuperMart",
                    // and an empty query matches every merchant.
                    return item.name.uppercase(Locale.ROOT).contains(query.uppercase(Locale.ROOT))
                }
            }
}
