/*
 * Builds the successful card mobile wallet enrollment notification from notification data. It
 * makes the same delegate calls for parsing and text formatting as the error mapper. The
 * difference is that it passes the non-error title and message resources and adds no emoji to the
 * title.
 */
package notifications.templates

import android.content.res.Resources
import com.fenretia.wallet.notifications.domain.repository.model.NotificationDetails
import com.fenretia.wallet.notifications.domain.repository.processors.CardMobileWalletEnrollmentDelegate
import notification.parse.NotificationParser
import notifications.strings.ResourceIds

/**
 * Mapper for card mobile wallet enrollment notifications.
 */
class CardMobileWalletEnrollmentMapper(private val resources: Resources) : NotificationParser<CardMobileWalletEnrollmentParams> {

    override fun buildNotification(params: CardMobileWalletEnrollmentParams): NotificationDetails {
        val title = resources.getString(ResourceIds.cardMobileWalletEnrollmentTitle)
        val text = delegate.formatEnrollmentText(params, resources, ResourceIds.cardMobileWalletEnrollmentMessage)

        return NotificationDetails(
            text = text,
            title = title
        )
    }

    override fun extractParams(data: Map<String, String>): CardMobileWalletEnrollmentParams? =
        delegate.parseEnrollmentParams(data)

    /**
     * Initialized during construction, so it is ready before extractParams or buildNotification is
     * called.
     */
    private val delegate = CardMobileWalletEnrollmentDelegate()
}
