/*
 * Supplies a fallback notification that ignores its payload and always deep-links to the Redeem
 * destination. extractParams returns a fresh Any for every map and never returns null, so this
 * parser accepts any data. buildNotification uses only fixed resource strings.
 */
package notifications.templates

import android.content.res.Resources
import com.fenretia.wallet.dashboard.api.model.DeepLinkDestination
import com.fenretia.wallet.notifications.domain.repository.model.NotificationDetails
import com.fenretia.wallet.notifications.domain.repository.model.StartScreen
import notification.parse.NotificationParser
import notifications.strings.ResourceIds

internal class DefaultDeepLinkProcessor(
    private val resources: Resources,
) : NotificationParser<Any> {

    /**
     * The params argument is unused, so every notification from this processor looks the same.
     */
    override fun buildNotification(params: Any): NotificationDetails {
        val title = resources.getString(ResourceIds.default_deep_link_title)
        val text = resources.getString(ResourceIds.default_deep_link_text)
        return NotificationDetails(
            title = title,
            text = text,
            startScreen = StartScreen.DEEP_LINK,
            deepLinkDestination = DeepLinkDestination.RedeemDestination.Redeem
        )
    }

    override fun extractParams(data: Map<String, String>): Any {
        return Any()
    }
}
