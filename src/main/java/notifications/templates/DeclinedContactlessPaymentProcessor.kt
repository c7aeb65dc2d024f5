/*
 * Turns a push data map into a declined-contactless-payment notification. extractParams reads
 * CARD_PRODUCT_NAME into DeclinedContactlessPaymentSetParams, and buildNotification then formats
 * that name into the body resource. The title is a static resource with a fixed suffix.
 */
package notifications.templates

import android.content.res.Resources
import com.fenretia.wallet.notifications.domain.repository.model.NotificationDetails
import notification.parse.NotificationParser
import notifications.strings.ResourceIds

class DeclinedContactlessPaymentProcessor(res: Resources) :
    NotificationParser<DeclinedContactlessPaymentSetParams> {

    private val resources = res

    override fun buildNotification(params: DeclinedContactlessPaymentSetParams): NotificationDetails {
        val title = resources.getString(ResourceIds.declinedContactlessPaymentTitle)
        // The card name fills the body's format argument, so a name of "Gold" appears in the text
        // and not in the title.
        val body = resources.getString(ResourceIds.declinedContactlessPaymentBody, params.cardProductName)

        return NotificationDetails(
            text = body,
            title = "$title \uD83D\uDCB3",
        )
    }

    override fun extractParams(data: Map<String, String>): DeclinedContactlessPaymentSetParams? {
        // A missing key returns null and no params. An empty string is present, so it is accepted
        // and passed through.
        val cardProductName = data["CARD_PRODUCT_NAME"] ?: return null
        return DeclinedContactlessPaymentSetParams(cardProductName)
    }
}
