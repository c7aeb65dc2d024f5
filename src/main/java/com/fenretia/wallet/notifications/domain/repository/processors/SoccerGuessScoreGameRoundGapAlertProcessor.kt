/*
 * Turns a map holding DAYS_LEFT into round-gap alert params, then builds a notification that opens
 * the main destination through a deep link. The days value stays the raw string from the map and
 * is inserted into the localized text unchanged.
 */
package com.fenretia.wallet.notifications.domain.repository.processors

import android.content.res.Resources
import com.fenretia.wallet.dashboard.api.model.DeepLinkDestination
import com.fenretia.wallet.notifications.domain.repository.model.NotificationDetails
import com.fenretia.wallet.notifications.domain.repository.model.StartScreen
import notification.parse.NotificationParser as NotificationParserDomain
import notifications.strings.ResourceIds
import notifications.templates.RoundGapAlertParams

public class SoccerGuessScoreGameRoundGapAlertProcessor(
    private val resources: Resources,
) : NotificationParserDomain<RoundGapAlertParams> {

    /**
     * String.format fills the template with daysLeft, which is a String. The placeholder must
     * therefore accept a string: a %d placeholder would throw.
     */
    override fun buildNotification(params: RoundGapAlertParams): NotificationDetails = NotificationDetails(
        text = String.format(resources.getString(ResourceIds.roundGapAlertText), params.daysLeft),
        startScreen = StartScreen.DEEP_LINK,
        deepLinkDestination = DeepLinkDestination.MainDestination.Main,
        eventName = resources.getString(ResourceIds.roundGapAlertTitle),
    )

    /**
     * Only DAYS_LEFT is required, and it is not checked to be a number.
     */
    override fun extractParams(data: Map<String, String>): RoundGapAlertParams? {
        return RoundGapAlertParams(
            daysLeft = data["DAYS_LEFT"] ?: return null,
        )
    }
}
