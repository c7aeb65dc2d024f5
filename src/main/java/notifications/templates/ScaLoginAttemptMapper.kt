/*
 * Builds a login attempt notification that carries only message text and a start screen. It reads
 * nothing from the data, since extractParams always returns a new placeholder object.
 */
package notifications.templates

import android.content.res.Resources
import com.fenretia.wallet.notifications.domain.repository.model.NotificationDetails
import com.fenretia.wallet.notifications.domain.repository.model.StartScreen
import notification.parse.NotificationParser
import notifications.strings.ResourceIds

class ScaLoginAttemptMapper(private val resources: Resources) : NotificationParser<Any> {

    override fun buildNotification(params: Any): NotificationDetails {
        val text = resources.getString(ResourceIds.scaLoginAttemptMessage)
        // Only text and startScreen are set; title and actions are left to the constructor's own
        // handling.
        return NotificationDetails(
            text = text,
            startScreen = StartScreen.SCA_LOGIN_ATTEMPT
        )
    }

    override fun extractParams(data: Map<String, String>) = Any()
}
