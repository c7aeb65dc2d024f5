/*
 * Produces the notification shown when a digital card is activated. extractParams pulls the card
 * product name from the payload and returns null without it. buildNotification formats that name
 * into a resource string under a resource title with a fixed character suffix.
 */
package com.fenretia.wallet.notifications.domain.repository.processors

import android.content.res.Resources
import com.fenretia.wallet.notifications.domain.repository.model.NotificationDetails
import notification.parse.NotificationParser
import notifications.strings.ResourceIds
import notifications.templates.DigitalCardActivatedParams

class DigitalCardActivatedProcessor(
    private val resources: Resources
) : NotificationParser<DigitalCardActivatedParams> {

    override fun extractParams(data: Map<String, String>): DigitalCardActivatedParams? {
        val name = data[CARD_PRODUCT_NAME] ?: return null
        return DigitalCardActivatedParams(name)
    }

    override fun buildNotification(params: DigitalCardActivatedParams): NotificationDetails {
        val title = resources.getString(ResourceIds.digital_card_activated_title)
        // Any name is accepted, including an empty string, since only a missing key is rejected.
        val text = resources.getString(ResourceIds.digital_card_activated_text, params.cardName)
        return NotificationDetails(
            title = "$title \uD83D\uDCB3",
            text = text
        )
    }

    companion object {
        private const val CARD_PRODUCT_NAME = "CARD_PRODUCT_NAME"
    }
}
