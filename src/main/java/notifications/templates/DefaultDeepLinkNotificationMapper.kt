/*
 * Builds one fixed notification that ignores the payload. extractParams returns a fresh
 * placeholder object whatever the map holds. buildNotification uses only resource strings for the
 * title and text, and deep links to the main destination.
 */
package notifications.templates

import android.content.res.Resources
import com.fenretia.wallet.dashboard.api.model.DeepLinkDestination
import com.fenretia.wallet.notifications.domain.repository.model.NotificationDetails
import com.fenretia.wallet.notifications.domain.repository.model.StartScreen
import notification.parse.NotificationParser
import notifications.strings.ResourceIds

class DefaultDeepLinkNotificationMapper(
    private val resources: Resources
) : NotificationParser<Any> {
    override fun buildNotification(params: Any): NotificationDetails {
        val title = resources.getString(ResourceIds.defaultDeepLinkTitle)
        val text = resources.getString(ResourceIds.defaultDeepLinkText)

        return NotificationDetails(
            text = text,
            startScreen = StartScreen.DEEP_LINK,
            deepLinkDestination = DeepLinkDestination.MainDestination.Main,
            title = title
        )
    }

    override fun extractParams(data: Map<String, String>): Any {
        // Returns a non-null placeholder for any input, including an empty map, so this parser
        // never reports data as unparseable.
        return Any()
    }
}
