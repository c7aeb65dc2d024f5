/*
 * Builds the play prompt for the soccer score-guess game. Params come from the delegate's
 * stage-aware parser, and the stage description is formatted into the body text. Unlike the other
 * game notifiers, tapping the notification opens the main destination. The action order is also
 * reversed, with main first and the web view for params.url second.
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

class SoccerGuessScorePlayNotifier(private val resources: Resources) : NotificationParser<GameParams> {

    private val delegate = SoccerGuessScoreGameDelegate()

    /**
     * String.format fills the body template's placeholder with the delegate's stage description;
     * the title is a fixed resource string.
     */
    override fun buildNotification(params: GameParams): NotificationDetails {
        // Only the second action carries remoteData, mapping the key "URL" to params.url for its
        // web view.
        return NotificationDetails(
            text = String.format(
                resources.getString(ResourceIds.n0),
                delegate.describeStage(params, resources)
            ),
            startScreen = StartScreen.DEEP_LINK,
            deepLinkDestination = DeepLinkDestination.MainDestination.Main,
            title = resources.getString(ResourceIds.o0),
            actions = listOf(
                NotificationActionDetails(
                    title = resources.getString(ResourceIds.I),
                    startScreen = StartScreen.DEEP_LINK,
                    deepLinkDestination = DeepLinkDestination.MainDestination.Main
                ),
                NotificationActionDetails(
                    title = resources.getString(ResourceIds.L),
                    startScreen = StartScreen.DEEP_LINK,
                    deepLinkDestination = DeepLinkDestination.MainDestination.WebView(params.url),
                    remoteData = mapOf("URL" to params.url)
                )
            )
        )
    }

    override fun extractParams(data: Map<String, String>): GameParams? =
        delegate.parseWithStage(data)
}
