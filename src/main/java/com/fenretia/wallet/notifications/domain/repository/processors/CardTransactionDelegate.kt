/*
 * Parses card-transaction data and formats it into one or two lines of text. Merchant, card
 * currency and a numeric card amount are required. Wallet currency and balance are optional, and
 * together they decide whether a second balance line is added.
 */
package com.fenretia.wallet.notifications.domain.repository.processors

import android.content.res.Resources
import androidx.annotation.StringRes
import activityresult.CurrencyFormatter
import notifications.templates.CardTransactionParams
import app.messaging.toTitleCase

internal class CardTransactionDelegate {

    /**
     * Required keys return null when missing, or, for the amount, when it is not numeric. An
     * unparseable WALLET_BALANCE just becomes null instead of failing the parse.
     */
    fun parseTransactionParams(data: Map<String, String>): CardTransactionParams? {
        val merchant = data[KEY_MERCHANT_NAME] ?: return null
        val cardCurrency = data[KEY_CARD_CURRENCY] ?: return null
        val cardAmount = data[KEY_CARD_AMOUNT]?.toBigDecimalOrNull() ?: return null
        val walletCurrency = data[KEY_WALLET_CURRENCY]
        val walletBalance = data[KEY_WALLET_BALANCE]?.toBigDecimalOrNull()

        return CardTransactionParams(
            merchant = merchant,
            cardCurrency = cardCurrency,
            cardAmount = cardAmount,
            walletCurrency = walletCurrency,
            walletBalance = walletBalance
        )
    }

    fun formatTransactionText(
        params: CardTransactionParams,
        res: Resources,
        @StringRes primaryTextResId: Int,
        @StringRes secondaryTextResId: Int
    ): String {
        // The merchant name is title-cased before it is inserted after the formatted card amount.
        val primary = res.getString(
            primaryTextResId,
            CurrencyFormatter.formatCurrency(params.cardAmount, params.cardCurrency),
            params.merchant.toTitleCase()
        )

        val walletBalance = params.walletBalance
        val walletCurrency = params.walletCurrency

        // Both wallet fields must be present. With a balance of 40 and a currency set, the result
        // is the primary line, a newline, then the balance line; if either is missing, only the
        // primary line is returned.
        return if (walletBalance != null && walletCurrency != null) {
            val secondary = res.getString(
                secondaryTextResId,
                CurrencyFormatter.formatCurrency(walletBalance, walletCurrency)
            )
            "$primary\n$secondary"
        } else {
            primary
        }
    }

    companion object {
        private const val KEY_MERCHANT_NAME = "MERCHANT_NAME"
        private const val KEY_CARD_CURRENCY = "CARD_CURRENCY"
        private const val KEY_CARD_AMOUNT = "CARD_AMOUNT"
        private const val KEY_WALLET_CURRENCY = "WALLET_CURRENCY"
        private const val KEY_WALLET_BALANCE = "WALLET_BALANCE"
    }
}
