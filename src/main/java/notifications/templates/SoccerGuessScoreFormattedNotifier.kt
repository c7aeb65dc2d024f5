/*
 * Builds a soccer score-guess notification whose title embeds a stage description. extractParams
 * parses the map with the delegate's stage-aware parser, and buildNotification hands those same
 * params back to describeStage. Tapping the notification and its first action both open params.url
 * in a web view, and the second action opens the main destination.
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

class SoccerGuessScoreFormattedNotifier(private val resources: Resources) : NotificationParser<GameParams> {

    private val delegate = SoccerGuessScoreGameDelegate()

    /**
     * The stage description fills the title template through String.format, which uses the default
     * locale; the body is a fixed resource string.
     */
    override fun buildNotification(params: GameParams): NotificationDetails {
        // The first action also carries the URL in remoteData under the key "URL", alongside its
        // web view destination.
        return NotificationDetails(
            text = resources.getString(ResourceIds.E0),
            startScreen = StartScreen.DEEP_LINK,
            deepLinkDestination = DeepLinkDestination.MainDestination.WebView(params.url),
            title = String.format(
                resources.getString(ResourceIds.F0),
                delegate.describeStage(params, resources)
            ),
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

    override fun extractParams(data: Map<String, String>): GameParams? =
        delegate.parseWithStage(data)
}
