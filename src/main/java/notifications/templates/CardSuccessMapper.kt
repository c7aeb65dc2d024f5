/*
 * Builds a fixed success notification from three resource strings: text, an event name, and a
 * title that ends in a check mark. Nothing from the incoming map is used.
 */
package notifications.templates

import android.content.res.Resources
import com.fenretia.wallet.notifications.domain.repository.model.NotificationDetails
import notification.parse.NotificationParser
import notifications.strings.ResourceIds

class CardSuccessMapper(private val resources: Resources) :
    NotificationParser<Any> {

    @Suppress("UNUSED_PARAMETER")
    override fun buildNotification(params: Any) = NotificationDetails(
        text = this.resources.getString(ResourceIds.cardSuccessText),
        eventName = this.resources.getString(ResourceIds.cardSuccessEventName),
        title = "${this.resources.getString(ResourceIds.cardSuccessTitle)} ✅"
    )

    /**
     * Ignores the map and never returns null, so a notification can always be built.
     */
    override fun extractParams(data: Map<String, String>) = Any()
}
