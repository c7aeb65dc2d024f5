/*
 * Builds a fixed unlock notification from a title resource and a body resource. It takes no input
 * from the data map. extractParams always hands back a non-null marker, and buildNotification
 * never reads it.
 */
package notifications.templates

import android.content.res.Resources
import notification.parse.NotificationParser
import com.fenretia.wallet.notifications.domain.repository.model.NotificationDetails
import notifications.strings.ResourceIds

class UnlockNotificationProcessor(res: Resources) : NotificationParser<Any> {

    private val resources = res

    /**
     * params is ignored, so every call returns the same title and text.
     */
    override fun buildNotification(params: Any): NotificationDetails {
        val title = resources.getString(ResourceIds.unlockTitle)

        return NotificationDetails(
            text = resources.getString(ResourceIds.unlockBody),
            title = "$title \uD83D\uDD13",
        )
    }

    // This notification carries no parameters, so any non-null marker will do.
    override fun extractParams(data: Map<String, String>): Any {
        // A new object is returned on every call, whatever data holds, even an empty map, so this
        // method never returns null.
        return Any()
    }
}
