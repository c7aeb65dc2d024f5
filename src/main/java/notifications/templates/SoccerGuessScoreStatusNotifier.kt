/*
 * Builds the status notification for the soccer score-guess game, with the same layout as the
 * reminder notifier but its own text and title resources. Params come from the delegate's
 * round-based parser. Only params.url is used, as the web view target for the tap and the first
 * action.
 */
package notifications.templates

import android.content.res.Resources
import com.fenretia.wallet.dashboard.api.model.DeepLinkDestination
import com.fenretia.wallet.notifications.domain.repository.model.NotificationActionDetails
import com.fenretia.wallet.notifications.domain.repository.model.NotificationDetails
import com.fenretia.wallet.notifications.domain.repository.model.StartScreen
import com.fenretia.wallet.notifications.domain.repository.processors.SoccerGuessScoreGameDelegate
import notification.parse.NotificationParser
import notifications.strings.ResourceIds

class SoccerGuessScoreStatusNotifier(private val resources: Resources) : NotificationParser<GameParams> {

    private val delegate = SoccerGuessScoreGameDelegate()

    /**
     * The first action's remoteData repeats the URL under the key "URL"; the second action opens
     * the main destination with no extra data.
     */
    override fun buildNotification(params: GameParams): NotificationDetails {
        return NotificationDetails(
            text = resources.getString(ResourceIds.G0),
            startScreen = StartScreen.DEEP_LINK,
            deepLinkDestination = DeepLinkDestination.MainDestination.WebView(params.url),
            title = resources.getString(ResourceIds.H0),
            actions = listOf(
                NotificationActionDetails(
                    title = resources.getString(ResourceIds.L),
                    startScreen = StartScreen.DEEP_LINK,
                    deepLinkDestination = DeepLinkDestination.MainDestination.WebView(params.url),
                    remoteData = mapOf("URL" to params.url)
                ),
                NotificationActionDetails(
                    title = resources.getString(ResourceIds.I),
                    startScreen = StartScreen.DEEP_LINK,
                    deepLinkDestination = DeepLinkDestination.MainDestination.Main
                )
            )
        )
    }

    /**
     * The round-based parser's result, null or not, is returned as is.
     */
    override fun extractParams(data: Map<String, String>): GameParams? =
        delegate.parseWithRound(data)
}
