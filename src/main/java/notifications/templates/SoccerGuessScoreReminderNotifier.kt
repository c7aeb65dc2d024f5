/*
 * Builds a reminder for the soccer score-guess game from a push data map. Params come from the
 * delegate's round-based parser. Unlike the stage-parsing notifiers, this one never calls
 * describeStage: text and title are fixed resource strings, and only params.url is read.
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

class SoccerGuessScoreReminderNotifier(private val resources: Resources) : NotificationParser<GameParams> {

    private val delegate = SoccerGuessScoreGameDelegate()

    /**
     * The tap and the first action open params.url in a web view, and the first action also puts
     * the URL in remoteData under "URL". The second action returns to the main destination.
     */
    override fun buildNotification(params: GameParams): NotificationDetails {
        return NotificationDetails(
            text = resources.getString(ResourceIds.t0),
            startScreen = StartScreen.DEEP_LINK,
            deepLinkDestination = DeepLinkDestination.MainDestination.WebView(params.url),
            title = resources.getString(ResourceIds.u0),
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
     * A null result from the delegate passes straight through to the caller.
     */
    override fun extractParams(data: Map<String, String>): GameParams? =
        delegate.parseWithRound(data)
}
