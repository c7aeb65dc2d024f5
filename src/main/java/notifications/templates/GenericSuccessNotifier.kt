/*
 * Produces one fixed success notification whose content never depends on the incoming data.
 */
package notifications.templates

import android.content.res.Resources
import com.fenretia.wallet.notifications.domain.repository.model.NotificationDetails
import notification.parse.NotificationParser
import notifications.strings.ResourceIds

class GenericSuccessNotifier(private val resources: Resources) : NotificationParser<Any> {

    /**
     * Params are ignored; text, title and event name all come from resources, with a check mark
     * appended to the title.
     */
    override fun buildNotification(params: Any): NotificationDetails {
        return NotificationDetails(
            text = resources.getString(ResourceIds.c),
            title = resources.getString(ResourceIds.d) + " ✅",
            eventName = resources.getString(ResourceIds.A)
        )
    }

    /**
     * Always returns a fresh non-null object, so no payload is rejected.
     */
    override fun extractParams(data: Map<String, String>): Any =
        Any()
}
