/*
 * Builds a fixed failure notification that ignores the incoming data. extractParams always returns
 * a new placeholder object, so parsing never yields null.
 */
package notifications.templates

import android.content.res.Resources
import com.fenretia.wallet.notifications.domain.repository.model.NotificationDetails
import notification.parse.NotificationParser
import notifications.strings.ResourceIds

class GenericFailureMapper(private val resources: Resources) : NotificationParser<Any> {

    override fun buildNotification(params: Any): NotificationDetails {
        val text = resources.getString(ResourceIds.genericFailureMessage)
        // Holds the full title: the failure title resource followed by a space and an emoji.
        val noEntryEmoji = resources.getString(ResourceIds.genericFailureTitle) + " \u274C"
        return NotificationDetails(text = text, title = noEntryEmoji)
    }

    override fun extractParams(data: Map<String, String>) = Any()
}
