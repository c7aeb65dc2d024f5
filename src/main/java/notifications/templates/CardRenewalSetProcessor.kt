/*
 * Builds a card renewal notification from a push data map. extractParams needs CARD_PRODUCT_NAME
 * and an EXPIRY_DATE value that formatLongDate turns into text. buildNotification inserts the
 * product name into the title format and the formatted date into the text format.
 */
package notifications.templates

import android.content.res.Resources
import com.fenretia.wallet.notifications.domain.repository.model.NotificationDetails
import activityresult.formatLongDate
import notification.parse.NotificationParser
import notifications.strings.ResourceIds

internal class CardRenewalSetProcessor(
    private val resources: Resources,
) : NotificationParser<CardRenewalSetParams> {

    override fun buildNotification(params: CardRenewalSetParams): NotificationDetails {
        val title = resources.getString(ResourceIds.renewal_title_format, params.cardProductName)
        val text = resources.getString(ResourceIds.renewal_text_format, params.expiryDate)
        return NotificationDetails(
            title = "$title \uD83D\uDCB5",
            text = text,
        )
    }

    override fun extractParams(data: Map<String, String>): CardRenewalSetParams? {
        val cardProductName = data["CARD_PRODUCT_NAME"] ?: return null
        // The raw value may be null here, and a null result from formatLongDate makes
        // extractParams return null, so no params are built.
        val expiryDate = formatLongDate(data["EXPIRY_DATE"]) ?: return null
        return CardRenewalSetParams(cardProductName = cardProductName, expiryDate = expiryDate)
    }
}
