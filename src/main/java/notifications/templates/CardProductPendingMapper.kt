/*
 * Builds a pending card product notification. The product name parsed from the data fills the
 * title resource, which is then followed by an emoji. The message text is a fixed resource that
 * takes no arguments.
 */
package notifications.templates

import android.content.res.Resources
import com.fenretia.wallet.notifications.domain.repository.model.NotificationDetails
import notification.parse.NotificationParser
import notifications.strings.ResourceIds

class CardProductPendingMapper(private val resources: Resources) : NotificationParser<CardExpirationParams> {

    override fun buildNotification(params: CardExpirationParams): NotificationDetails {
        // Unlike the other card mappers, the params fill the title here rather than the body text.
        val title = paramsParser.formatPrimaryText(params, resources, ResourceIds.cardProductPendingTitle)
        val text = resources.getString(ResourceIds.cardProductPendingMessage)
        val hourGlassEmoji = " \u231B"
        return NotificationDetails(text = text, title = title + hourGlassEmoji)
    }

    /**
     * Declared after buildNotification but initialized at construction, before any call can reach
     * it.
     */
    private val paramsParser = CardProductParamsParser()

    override fun extractParams(data: Map<String, String>): CardExpirationParams? = paramsParser.parseCardProductParams(data)
}
