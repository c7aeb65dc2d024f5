/*
 * Builds a delivered-transfer notification from a payload that holds only the recipient.
 * extractParams returns null when the recipient key is absent, and buildNotification puts that
 * recipient into the delivered text template. No start screen or deep link is set, so
 * NotificationDetails keeps its own defaults for them.
 */
package com.fenretia.wallet.notifications.domain.repository.processors

import android.content.res.Resources
import androidx.annotation.VisibleForTesting
import com.fenretia.wallet.notifications.domain.repository.model.NotificationDetails
import notification.parse.NotificationParser
import notifications.strings.ResourceIds
import notifications.templates.MoneyTransferTransactionDeliveredParams

class MoneyTransferTransactionDeliveredNotificationProcessor(
    private val res: Resources
) : NotificationParser<MoneyTransferTransactionDeliveredParams> {

    override fun buildNotification(
        params: MoneyTransferTransactionDeliveredParams
    ): NotificationDetails {
        val title = res.getString(
            ResourceIds.moneyTransferDeliveredTitle
        )
        val message = res.getString(
            ResourceIds.moneyTransferDeliveredText,
            params.recipient
        )
        // The title gets a space and a fixed escaped character sequence added after the localized
        // string.
        return NotificationDetails(
            text = message,
            title = "$title \u2705"
        )
    }

    override fun extractParams(data: Map<String, String>): MoneyTransferTransactionDeliveredParams? {
        // The elvis return inside the constructor argument leaves extractParams before any object
        // is built, so a missing recipient never produces a params instance.
        return MoneyTransferTransactionDeliveredParams(
            recipient = data[KEY_RECIPIENT] ?: return null
        )
    }

    companion object {
        @VisibleForTesting
        const val KEY_RECIPIENT = "RECIPIENT"
    }
}
