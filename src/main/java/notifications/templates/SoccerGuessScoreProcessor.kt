/*
 * Builds the soccer score-guess notification. SoccerGuessScoreGameDelegate.parseWithRound turns
 * the data map into GameParams. buildNotification uses fixed resource title and text and attaches
 * a deep link that opens params.url in a WebView destination, so each payload varies only where
 * the tap leads.
 */
package notifications.templates

import android.content.res.Resources
import com.fenretia.wallet.dashboard.api.model.DeepLinkDestination
import com.fenretia.wallet.notifications.domain.repository.model.NotificationDetails
import com.fenretia.wallet.notifications.domain.repository.model.StartScreen
import com.fenretia.wallet.notifications.domain.repository.processors.SoccerGuessScoreGameDelegate
import notification.parse.NotificationParser
import notifications.strings.ResourceIds

internal class SoccerGuessScoreProcessor(
    private val resources: Resources,
) : NotificationParser<GameParams> {

    private val delegate = SoccerGuessScoreGameDelegate()

    override fun buildNotification(params: GameParams): NotificationDetails {
        val title = resources.getString(ResourceIds.soccer_title)
        return NotificationDetails(
            title = title,
            text = resources.getString(ResourceIds.soccer_text),
            startScreen = StartScreen.DEEP_LINK,
            deepLinkDestination = DeepLinkDestination.MainDestination.WebView(params.url)
        )
    }

    override fun extractParams(data: Map<String, String>): GameParams? {
        // The nullable result lets the delegate reject a map it cannot turn into GameParams.
        return delegate.parseWithRound(data)
    }
}
