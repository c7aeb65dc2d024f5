/*
 * Turns a mobile wallet enrollment push payload into a displayable notification. extractParams
 * hands the raw data map to CardMobileWalletEnrollmentDelegate for parsing. buildNotification then
 * pairs a resource title with text that the same delegate formats from the params and a format
 * string resource.
 */
package notifications.templates

import android.content.res.Resources
import com.fenretia.wallet.notifications.domain.repository.model.NotificationDetails
import com.fenretia.wallet.notifications.domain.repository.processors.CardMobileWalletEnrollmentDelegate
import notification.parse.NotificationParser
import notifications.strings.ResourceIds

internal class CardMobileWalletEnrollmentProcessor(
    private val resources: Resources,
) : NotificationParser<CardMobileWalletEnrollmentParams> {

    private val delegate = CardMobileWalletEnrollmentDelegate()

    override fun buildNotification(params: CardMobileWalletEnrollmentParams): NotificationDetails {
        val title = resources.getString(ResourceIds.enrollment_title)
        val text = delegate.formatEnrollmentText(params, resources, ResourceIds.enrollment_text_format)
        return NotificationDetails(
            title = "$title \u2705",
            text = text,
        )
    }

    override fun extractParams(data: Map<String, String>): CardMobileWalletEnrollmentParams? {
        return delegate.parseEnrollmentParams(data)
    }
}
