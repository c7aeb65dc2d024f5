/*
 * Builds the result notification for the soccer score-guess game. extractParams uses the
 * delegate's stage-aware parser, and buildNotification passes the same params to describeStage.
 * The text it returns fills the body template, while the title stays fixed.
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

class SoccerGuessScoreResultNotifier(private val resources: Resources) : NotificationParser<GameParams> {

    private val delegate = SoccerGuessScoreGameDelegate()

    /**
     * Tapping opens params.url in a web view, and the action list matches the status and reminder
     * notifiers: first a web view action carrying the URL in remoteData under "URL", then one
     * opening the main destination.
     */
    override fun buildNotification(params: GameParams): NotificationDetails {
        // String.format substitutes the stage description into the body template using the default
        // locale.
        return NotificationDetails(
            text = String.format(
                resources.getString(ResourceIds.p0),
                delegate.describeStage(params, resources)
            ),
            startScreen = StartScreen.DEEP_LINK,
            deepLinkDestination = DeepLinkDestination.MainDestination.WebView(params.url),
            title = resources.getString(ResourceIds.q0),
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
     * Passes the delegate's possibly null result through unchanged.
     */
    override fun extractParams(data: Map<String, String>): GameParams? =
        delegate.parseWithStage(data)
}
