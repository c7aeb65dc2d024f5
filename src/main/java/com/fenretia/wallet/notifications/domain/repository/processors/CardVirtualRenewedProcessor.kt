/*
 * Turns a data map with a card product name into a notification. extractParams returns null
 * without CARD_PRODUCT_NAME. buildNotification puts the name into the title resource, while the
 * text resource takes no arguments.
 */
package com.fenretia.wallet.notifications.domain.repository.processors

import android.content.res.Resources
import androidx.annotation.VisibleForTesting
import com.fenretia.wallet.notifications.domain.repository.model.NotificationDetails
import notifications.templates.CardVirtualRenewedParams
import notification.parse.NotificationParser
import notifications.strings.ResourceIds

internal class CardVirtualRenewedProcessor(
    private val res: Resources
) : NotificationParser<CardVirtualRenewedParams> {

    override fun extractParams(data: Map<String, String>): CardVirtualRenewedParams? {
        return data[CARD_PRODUCT_NAME_KEY]?.let { productName ->
            CardVirtualRenewedParams(cardProductName = productName)
        }
    }

    override fun buildNotification(params: CardVirtualRenewedParams): NotificationDetails {
        val text = res.getString(ResourceIds.cardVirtualRenewedText)
        // Here the parameter goes into the title, not the body text.
        val title = res.getString(ResourceIds.cardVirtualRenewedTitle, params.cardProductName)

        // All other fields keep the NotificationDetails defaults.
        return NotificationDetails(
            text = text,
            title = title
        )
    }

    companion object {
        /**
         * Public so tests can use the same key.
         */
        @VisibleForTesting
        const val CARD_PRODUCT_NAME_KEY = "CARD_PRODUCT_NAME"
    }
}
