/*
 * Parses a currency and an amount from a data map and formats them as one currency string inside a
 * string resource.
 */
package com.fenretia.wallet.notifications.domain.repository.processors

import android.content.res.Resources
import androidx.annotation.StringRes
import activityresult.CurrencyFormatter
import notifications.templates.TorviDexParams

internal class TorviDexDelegate {

    /**
     * Null if CURRENCY is missing, or if AMOUNT is missing or not a number; the currency is
     * checked first.
     */
    fun parseTorviDexParams(data: Map<String, String>): TorviDexParams? {
        val currency = data[KEY_CURRENCY] ?: return null
        val amount = data[KEY_AMOUNT]?.toBigDecimalOrNull() ?: return null
        return TorviDexParams(currency = currency, amount = amount)
    }

    fun formatTorviDexText(
        params: TorviDexParams,
        res: Resources,
        @StringRes textResId: Int
    ): String {
        return res.getString(
            textResId,
            CurrencyFormatter.formatCurrency(params.amount, params.currency)
        )
    }

    companion object {
        private const val KEY_CURRENCY = "CURRENCY"
        private const val KEY_AMOUNT = "AMOUNT"
    }
}
