/*
 * Builds a fixed rejection notification from two resource strings and ignores incoming data. Its
 * title matches LevelUpFailedMapper, and only the text resource differs.
 */
package notifications.templates

import android.content.res.Resources
import com.fenretia.wallet.notifications.domain.repository.model.NotificationDetails
import notification.parse.NotificationParser
import notifications.strings.ResourceIds

class LevelUpRejectedMapper(private val resources: Resources) : NotificationParser<Any> {

    @Suppress("UNUSED_PARAMETER")
    override fun buildNotification(params: Any) = NotificationDetails(
        text = this.resources.getString(ResourceIds.levelUpRejectedText),
        title = "${this.resources.getString(ResourceIds.levelUpUnsuccessfulTitle)} ❌"
    )

    /**
     * Never returns null, so building always has its placeholder.
     */
    override fun extractParams(data: Map<String, String>) = Any()
}
