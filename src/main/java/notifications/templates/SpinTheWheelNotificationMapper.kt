/*
 * Maps spin-the-wheel push data to a notification through SpinTheWheelDelegate. The delegate
 * parses the map, formats the text and title, and derives the deep link from the params.
 * buildNotification chooses the title by the number of earned spins.
 */
package notifications.templates

import android.content.res.Resources
import com.fenretia.wallet.notifications.domain.repository.model.NotificationDetails
import com.fenretia.wallet.notifications.domain.repository.model.StartScreen
import com.fenretia.wallet.notifications.domain.repository.processors.SpinTheWheelDelegate
import notification.parse.NotificationParser
import notifications.strings.ResourceIds
import java.math.BigInteger

class SpinTheWheelNotificationMapper(
    private val resources: Resources
) : NotificationParser<SpinTheWheelParams> {

    private val delegate = SpinTheWheelDelegate()

    /**
     * For example, earnedSpins of 1 takes the single-spin resource string, while 0 or 3 gets the
     * points title formatted by the delegate. BigInteger == compares by value, so a parsed 1
     * matches ONE.
     */
    override fun buildNotification(params: SpinTheWheelParams): NotificationDetails {
        // A single earned spin has its own fixed title
        val title = (if (params.earnedSpins == BigInteger.ONE) {
            resources.getString(ResourceIds.spinTheWheelSingleSpinTitle)
        } else {
            delegate.formatPointsTitle(params, resources, ResourceIds.spinTheWheelTitle)
        })!!
        val text = delegate.formatSpinsText(params, resources, ResourceIds.spinTheWheelText)

        return NotificationDetails(
            text = text,
            startScreen = StartScreen.DEEP_LINK,
            deepLinkDestination = delegate.toDeepLink(params),
            title = title
        )
    }

    /**
     * Null from the delegate is returned as is.
     */
    override fun extractParams(data: Map<String, String>): SpinTheWheelParams? {
        return delegate.parse(data)
    }
}
