/*
 * Turns a data map holding CARD_PRODUCT_NAME into a digital-card-created notification.
 * extractParams wraps the name in DigitalCardCreatedSetParams, and buildNotification formats it
 * into the title. The body is static.
 */
package notifications.templates

import android.content.res.Resources
import com.fenretia.wallet.notifications.domain.repository.model.NotificationDetails
import notification.parse.NotificationParser
import notifications.strings.ResourceIds

class DigitalCardCreatedProcessor(res: Resources) : NotificationParser<DigitalCardCreatedSetParams> {

    private val resources = res

    override fun buildNotification(params: DigitalCardCreatedSetParams): NotificationDetails {
        // Unlike DeclinedContactlessPaymentProcessor, the card name formats the title here and the
        // body takes no argument.
        val title = resources.getString(ResourceIds.digitalCardCreatedTitle, params.cardProductName)
        val body = resources.getString(ResourceIds.digitalCardCreatedBody)

        // Both text and title get a space and a fixed escape-sequence suffix, each with a
        // different one.
        return NotificationDetails(
            text = "$body \uD83D\uDCB3",
            title = "$title \uD83C\uDF89",
        )
    }

    override fun extractParams(data: Map<String, String>): DigitalCardCreatedSetParams? {
        // A missing key yields null. Any present value, even an empty one, becomes the params.
        val cardProductName = data["CARD_PRODUCT_NAME"] ?: return null
        return DigitalCardCreatedSetParams(cardProductName)
    }
}
