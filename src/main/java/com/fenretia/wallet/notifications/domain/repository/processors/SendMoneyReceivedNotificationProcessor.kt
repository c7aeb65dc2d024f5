/*
 * Builds a notification for money received. extractParams needs a currency, a BigDecimal amount
 * and the sender's entry stored under SENDER_FNAME, and returns null if any is missing or the
 * amount does not parse. buildNotification puts the formatted amount and the sender into the
 * received text. No start screen or deep link is set.
 */
package com.fenretia.wallet.notifications.domain.repository.processors

import activityresult.formatCurrencyWithCode
import android.content.res.Resources
import androidx.annotation.VisibleForTesting
import com.fenretia.wallet.notifications.domain.repository.model.NotificationDetails
import notification.parse.NotificationParser
import notifications.strings.ResourceIds
import notifications.templates.SendMoneyReceivedParams

class SendMoneyReceivedNotificationProcessor(
    private val res: Resources
) : NotificationParser<SendMoneyReceivedParams> {

    override fun buildNotification(
        params: SendMoneyReceivedParams
    ): NotificationDetails {
        val title = res.getString(
            ResourceIds.sendMoneyReceivedTitle
        )
        // The formatted amount comes before the sender, so the resource's placeholders must be in
        // that order.
        val message = res.getString(
            ResourceIds.sendMoneyReceivedText,
            params.amount.formatCurrencyWithCode(params.currency),
            params.sender
        )
        return NotificationDetails(
            text = message,
            title = "$title \uD83D\uDCB5"
        )
    }

    override fun extractParams(data: Map<String, String>): SendMoneyReceivedParams? {
        // These positional arguments follow the parameter order of SendMoneyReceivedParams.
        // Currency and sender are both strings, so swapping those two lines would still compile
        // but put values in the wrong fields.
        return SendMoneyReceivedParams(
            data[KEY_CURRENCY] ?: return null,
            data[KEY_AMOUNT]?.toBigDecimalOrNull() ?: return null,
            data[KEY_SENDER] ?: return null
        )
    }

    companion object {
        @VisibleForTesting
        const val KEY_CURRENCY = "CURRENCY"

        @VisibleForTesting
        const val KEY_AMOUNT = "AMOUNT"

        @VisibleForTesting
        const val KEY_SENDER = "SENDER_FNAME"
    }
}
