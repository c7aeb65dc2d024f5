/*
 * Builds the received crypto transfer notification: extractParams needs a numeric AMOUNT plus
 * CURRENCY and RECIPIENT_FNAME entries. buildNotification puts the amount, formatted in its
 * currency, ahead of the recipient name in the body. It deep-links to transaction history rather
 * than the crypto screen.
 */
package com.fenretia.wallet.notifications.domain.repository.processors

import activityresult.formatCurrency
import android.content.res.Resources
import androidx.annotation.VisibleForTesting
import com.fenretia.wallet.dashboard.api.model.DeepLinkDestination
import com.fenretia.wallet.notifications.domain.repository.model.NotificationDetails
import com.fenretia.wallet.notifications.domain.repository.model.StartScreen
import notification.parse.NotificationParser
import notifications.strings.ResourceIds
import notifications.templates.CryptoTransferReceivedParams

internal class CryptoTransferReceivedNotificationProcessor(private val resources: Resources) : NotificationParser<CryptoTransferReceivedParams> {

    override fun buildNotification(params: CryptoTransferReceivedParams): NotificationDetails {
        val title = resources.getString(ResourceIds.cryptoTransferReceivedTitle)
        // The formatted amount fills the first placeholder and the recipient name fills the
        // second.
        val body = resources.getString(
            ResourceIds.cryptoTransferReceivedBody,
            formatCurrency(params.amount, params.currency),
            params.recipient
        )
        return NotificationDetails(
            text = body,
            startScreen = StartScreen.DEEP_LINK,
            title = "$title \u2705",
            deepLinkDestination = DeepLinkDestination.TransactionHistory,
        )
    }

    override fun extractParams(data: Map<String, String>): CryptoTransferReceivedParams? {
        // A malformed AMOUNT such as "ten" fails toBigDecimalOrNull and rejects the payload.
        val amount = data[KEY_AMOUNT]?.toBigDecimalOrNull() ?: return null
        val currency = data[KEY_CURRENCY] ?: return null
        val recipient = data[KEY_RECIPIENT] ?: return null
        return CryptoTransferReceivedParams(
            amount = amount,
            currency = currency,
            recipient = recipient
        )
    }

    companion object {
        @VisibleForTesting
        const val KEY_AMOUNT = "AMOUNT"

        @VisibleForTesting
        const val KEY_CURRENCY = "CURRENCY"

        /**
         * Uses the same key string as the expired-transfer processor, so both processors read the
         * recipient name from the same entry.
         */
        @VisibleForTesting
        const val KEY_RECIPIENT = "RECIPIENT_FNAME"
    }
}
