/*
 * Produces the card status application notification. The params type is
 * CardStatusApplicationParams, imported under the alias CardStatusParams. extractParams and the
 * text formatting both go through CardStatusApplicationDelegate. The title is a plain resource
 * string with a fixed symbol appended.
 */
package notifications.templates

import com.fenretia.wallet.notifications.domain.repository.model.NotificationDetails
import com.fenretia.wallet.notifications.domain.repository.processors.CardStatusApplicationDelegate
import notification.parse.NotificationParser
import notifications.strings.ResourceIds
import notifications.templates.CardStatusApplicationParams as CardStatusParams

internal class CardStatusApplicationProcessor(
    private val resources: android.content.res.Resources,
) : NotificationParser<CardStatusParams> {

    private val delegate = CardStatusApplicationDelegate()

    override fun buildNotification(params: CardStatusParams): NotificationDetails {
        val title = resources.getString(ResourceIds.card_status_title)
        val text = delegate.formatStatusText(params, resources, ResourceIds.card_status_text_format)
        return NotificationDetails(
            title = "$title \u274C",
            text = text,
        )
    }

    /**
     * Parsing rules live in the delegate, and a null return means the map held no usable status
     * params.
     */
    override fun extractParams(data: Map<String, String>): CardStatusParams? {
        return delegate.parseStatusParams(data)
    }
}
