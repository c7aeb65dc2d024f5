/*
 * Turns a push data map into a card-declined notification. extractParams hands the raw strings to
 * CardDeclinedDelegate for parsing. buildNotification joins a resource title with text that the
 * same delegate formats, and opens the Prepaid deep link. Each mapper creates its own delegate and
 * uses it for both steps.
 */
package notifications.templates

import android.content.res.Resources
import com.fenretia.wallet.dashboard.api.model.DeepLinkDestination
import com.fenretia.wallet.notifications.domain.repository.model.NotificationDetails
import com.fenretia.wallet.notifications.domain.repository.model.StartScreen
import com.fenretia.wallet.notifications.domain.repository.processors.CardDeclinedDelegate
import notification.parse.NotificationParser
import notifications.strings.ResourceIds

class CardDeclinedNotificationMapper(
    private val resources: Resources
) : NotificationParser<CardDeclinedParams> {
    private val delegate = CardDeclinedDelegate()

    override fun buildNotification(params: CardDeclinedParams): NotificationDetails {
        // The title is the resource string, then a space, then a fixed Unicode character.
        val title = "${resources.getString(ResourceIds.cardDeclinedTitle)} \uD83D\uDCB3"
        val text = delegate.formatCardDeclinedText(params, resources, ResourceIds.cardDeclinedText)

        return NotificationDetails(
            text = text,
            startScreen = StartScreen.DEEP_LINK,
            deepLinkDestination = DeepLinkDestination.Prepaid,
            title = title
        )
    }

    /**
     * The delegate's result is passed through unchanged, including null.
     */
    override fun extractParams(data: Map<String, String>): CardDeclinedParams? {
        return delegate.parseCardDeclinedParams(data)
    }
}
