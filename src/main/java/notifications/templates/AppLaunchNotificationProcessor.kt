/*
 * Builds a fixed app-launch notification from two string resources and ignores the params it is
 * given. It is the only processor in this package that sets a tap target. It opens a deep link to
 * the merchants main destination, while the other processors leave those arguments at
 * NotificationDetails' defaults.
 */
package notifications.templates

import android.content.res.Resources
import com.fenretia.wallet.dashboard.api.model.DeepLinkDestination
import com.fenretia.wallet.notifications.domain.repository.model.NotificationDetails
import com.fenretia.wallet.notifications.domain.repository.model.StartScreen
import notification.parse.NotificationParser
import notifications.strings.ResourceIds

class AppLaunchNotificationProcessor(res: Resources) : NotificationParser<Any> {

    private val resources = res

    /**
     * params is never read, so the Unit that extractParams returns builds the same notification as
     * any other object would.
     */
    override fun buildNotification(params: Any): NotificationDetails {
        val title = resources.getString(ResourceIds.appLaunchTitle)

        // The title gets a space and a fixed escape-sequence suffix; the body resource is used as
        // it is.
        return NotificationDetails(
            text = resources.getString(ResourceIds.appLaunchBody),
            startScreen = StartScreen.DEEP_LINK,
            deepLinkDestination = DeepLinkDestination.MerchantsDestination.Main,
            title = "$title \uD83D\uDE80",
        )
    }

    // This notification carries no parameters.
    override fun extractParams(data: Map<String, String>) {
    }
}
