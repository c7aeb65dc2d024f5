/*
 * Builds a fixed failure notification from two resource strings and ignores all incoming data. Its
 * title resource and cross mark match LevelUpRejectedMapper, and only the text resource differs.
 */
package notifications.templates

import android.content.res.Resources
import com.fenretia.wallet.notifications.domain.repository.model.NotificationDetails
import notification.parse.NotificationParser
import notifications.strings.ResourceIds

class LevelUpFailedMapper(private val resources: Resources) : NotificationParser<Any> {

    @Suppress("UNUSED_PARAMETER")
    override fun buildNotification(params: Any) = NotificationDetails(
        text = this.resources.getString(ResourceIds.levelUpFailedText),
        title = "${this.resources.getString(ResourceIds.levelUpUnsuccessfulTitle)} ❌"
    )

    /**
     * A new placeholder object is returned whatever the map holds.
     */
    override fun extractParams(data: Map<String, String>) = Any()
}
