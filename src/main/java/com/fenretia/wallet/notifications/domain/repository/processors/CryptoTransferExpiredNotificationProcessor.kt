/*
 * Builds the expired crypto transfer notification from a single RECIPIENT_FNAME entry.
 * extractParams requires that entry, and buildNotification inserts it as the body's only argument,
 * adds a fixed emoji to the title and deep-links to the crypto screen.
 */
package com.fenretia.wallet.notifications.domain.repository.processors

import android.content.res.Resources
import androidx.annotation.VisibleForTesting
import com.fenretia.wallet.dashboard.api.model.DeepLinkDestination
import com.fenretia.wallet.notifications.domain.repository.model.NotificationDetails
import com.fenretia.wallet.notifications.domain.repository.model.StartScreen
import notification.parse.NotificationParser
import notifications.strings.ResourceIds
import notifications.templates.CryptoTransferExpiredParams

internal class CryptoTransferExpiredNotificationProcessor(private val resources: Resources) : NotificationParser<CryptoTransferExpiredParams> {

    override fun buildNotification(params: CryptoTransferExpiredParams): NotificationDetails {
        val title = resources.getString(ResourceIds.cryptoTransferExpiredTitle)
        // The recipient string is passed as received, with no trimming or formatting.
        val body = resources.getString(
            ResourceIds.cryptoTransferExpiredBody,
            params.recipient,
        )
        return NotificationDetails(
            text = body,
            startScreen = StartScreen.DEEP_LINK,
            title = "$title \u231b",
            deepLinkDestination = DeepLinkDestination.Crypto,
        )
    }

    override fun extractParams(data: Map<String, String>): CryptoTransferExpiredParams? {
        // A missing recipient is the only way this parser returns null.
        val recipient = data[KEY_RECIPIENT] ?: return null
        return CryptoTransferExpiredParams(recipient)
    }

    companion object {
        @VisibleForTesting
        const val KEY_RECIPIENT = "RECIPIENT_FNAME"
    }
}
