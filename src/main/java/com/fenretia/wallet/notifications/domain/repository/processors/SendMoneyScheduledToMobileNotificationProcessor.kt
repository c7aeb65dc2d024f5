/*
 * Builds the scheduled send-money notification. extractParams copies AMOUNT and SENDER_NAME as raw
 * strings and returns null if either is missing. buildNotification puts both into the scheduled
 * text without any conversion. The class is internal, so only code in its own module can create
 * it.
 */
package com.fenretia.wallet.notifications.domain.repository.processors

import android.content.res.Resources
import androidx.annotation.VisibleForTesting
import com.fenretia.wallet.notifications.domain.repository.model.NotificationDetails
import notification.parse.NotificationParser
import notifications.strings.ResourceIds
import notifications.templates.SendMoneyScheduledParams

internal class SendMoneyScheduledToMobileNotificationProcessor(
    private val res: Resources
) : NotificationParser<SendMoneyScheduledParams> {

    override fun buildNotification(
        params: SendMoneyScheduledParams
    ): NotificationDetails {
        val title = res.getString(
            ResourceIds.sendMoneyScheduledTitle
        )
        // Unlike the other processors, the amount goes into the text exactly as the payload
        // string, with no BigDecimal parsing and no currency formatting.
        val message = res.getString(
            ResourceIds.sendMoneyScheduledText,
            params.amount,
            params.senderName
        )
        return NotificationDetails(
            text = message,
            title = "$title \uD83D\uDCB5"
        )
    }

    /**
     * Any non-null value is accepted, including amount text that is not a number, since nothing
     * here parses it.
     */
    override fun extractParams(data: Map<String, String>): SendMoneyScheduledParams? {
        return SendMoneyScheduledParams(
            amount = data[KEY_AMOUNT] ?: return null,
            senderName = data[KEY_SENDER_NAME] ?: return null
        )
    }

    companion object {
        @VisibleForTesting
        const val KEY_AMOUNT = "AMOUNT"

        @VisibleForTesting
        const val KEY_SENDER_NAME = "SENDER_NAME"
    }
}
