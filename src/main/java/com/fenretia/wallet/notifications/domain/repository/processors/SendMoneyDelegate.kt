/*
 * Shared parsing and text formatting for send-money notifications. Only the payload key for the
 * recipient changes between users of this class, and it is passed in at construction. parseParams
 * reads CURRENCY, AMOUNT and that key, returning null if any is missing or the amount does not
 * parse. formatMessage fills a string resource chosen by the caller.
 */
package com.fenretia.wallet.notifications.domain.repository.processors

import activityresult.formatCurrencyWithCode
import android.content.res.Resources
import androidx.annotation.StringRes
import notifications.templates.SendMoneyParams

class SendMoneyDelegate(
    private val recipientKey: String
) {

    fun parseParams(data: Map<String, String>): SendMoneyParams? {
        return SendMoneyParams(
            currency = data[CURRENCY] ?: return null,
            amount = data[AMOUNT]?.toBigDecimalOrNull() ?: return null,
            recipient = data[recipientKey] ?: return null
        )
    }

    /**
     * The template gets a single argument: the amount formatted with its currency code.
     */
    fun formatMessage(params: SendMoneyParams, res: Resources, @StringRes textResId: Int): String {
        return res.getString(
            textResId,
            params.amount.formatCurrencyWithCode(params.currency)
        )
    }

    companion object {
        private const val CURRENCY = "CURRENCY"
        private const val AMOUNT = "AMOUNT"
    }
}
