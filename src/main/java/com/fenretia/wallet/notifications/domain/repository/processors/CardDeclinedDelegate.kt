/*
 * Turns a card-declined data map into typed parameters and then into text. Call
 * parseCardDeclinedParams first, then pass its non-null result to formatCardDeclinedText together
 * with a string resource that takes two arguments.
 */
package com.fenretia.wallet.notifications.domain.repository.processors

import android.content.res.Resources
import androidx.annotation.StringRes
import activityresult.CurrencyFormatter
import notifications.templates.CardDeclinedParams

internal class CardDeclinedDelegate {

    /**
     * All three keys are required. The result is null at the first missing key, or when
     * CARD_AMOUNT does not parse as a number, e.g. "12.5x".
     */
    fun parseCardDeclinedParams(data: Map<String, String>): CardDeclinedParams? {
        val cardAmount = data[KEY_CARD_AMOUNT]?.toBigDecimalOrNull() ?: return null
        val cardCurrency = data[KEY_CARD_CURRENCY] ?: return null
        val merchantName = data[KEY_MERCHANT_NAME] ?: return null
        return CardDeclinedParams(
            cardAmount = cardAmount,
            cardCurrency = cardCurrency,
            merchantName = merchantName
        )
    }

    fun formatCardDeclinedText(
        params: CardDeclinedParams,
        res: Resources,
        @StringRes textResId: Int
    ): String {
        // The resource's first format argument is the amount formatted with its currency, and the
        // second is the merchant name.
        return res.getString(
            textResId,
            CurrencyFormatter.formatCurrency(params.cardAmount, params.cardCurrency),
            params.merchantName
        )
    }

    companion object {
        private const val KEY_CARD_AMOUNT = "CARD_AMOUNT"
        private const val KEY_CARD_CURRENCY = "CARD_CURRENCY"
        private const val KEY_MERCHANT_NAME = "MERCHANT_NAME"
    }
}
