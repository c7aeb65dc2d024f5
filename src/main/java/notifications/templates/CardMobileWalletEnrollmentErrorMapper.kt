/*
 * Turns notification data into a card mobile wallet enrollment error notification. extractParams
 * hands the raw map to a shared enrollment delegate, and buildNotification fills an error message
 * resource through that same delegate. It pairs that text with the error title resource, followed
 * by a space and an emoji. No actions or start screen are set.
 */
package notifications.templates

import android.content.res.Resources
import com.fenretia.wallet.notifications.domain.repository.model.NotificationDetails
import com.fenretia.wallet.notifications.domain.repository.processors.CardMobileWalletEnrollmentDelegate
import notification.parse.NotificationParser
import notifications.strings.ResourceIds

/**
 * Mapper for card mobile wallet enrollment error notifications.
 */
class CardMobileWalletEnrollmentErrorMapper(private val resources: Resources) : NotificationParser<CardMobileWalletEnrollmentParams> {

    override fun buildNotification(params: CardMobileWalletEnrollmentParams): NotificationDetails {
        val title = resources.getString(ResourceIds.cardMobileWalletEnrollmentErrorTitle)
        val text = delegate.formatEnrollmentText(params, resources, ResourceIds.cardMobileWalletEnrollmentErrorMessage)

        val noEntryEmoji = " \u274C"
        val icon = title + noEntryEmoji

        // The title field gets the emoji-suffixed string, not the bare resource title.
        return NotificationDetails(
            text = text,
            title = icon
        )
    }

    override fun extractParams(data: Map<String, String>): CardMobileWalletEnrollmentParams? =
        delegate.parseEnrollmentParams(data)

    /**
     * Declared after the methods but initialized during construction, so it is set before either
     * override can run.
     */
    private val delegate = CardMobileWalletEnrollmentDelegate()
}
