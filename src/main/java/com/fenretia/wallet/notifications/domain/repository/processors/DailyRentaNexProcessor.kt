/*
 * Builds a promotional-calendar notification from title and description text supplied directly in
 * the payload rather than from resources. extractParams requires all three keys and returns null
 * as soon as one is missing. buildNotification then uses the title and description verbatim and
 * routes the tap through a deep link to the details screen on the promo-calendar channel.
 */
package com.fenretia.wallet.notifications.domain.repository.processors

import androidx.annotation.VisibleForTesting
import com.fenretia.wallet.dashboard.api.model.DeepLinkDestination
import com.fenretia.wallet.notifications.domain.repository.model.NotificationChannelType
import com.fenretia.wallet.notifications.domain.repository.model.NotificationDetails
import com.fenretia.wallet.notifications.domain.repository.model.StartScreen
import notification.parse.NotificationParser
import notifications.templates.DailyCalendarParams

class DailyRentaNexProcessor : NotificationParser<DailyCalendarParams> {

    /**
     * Each lookup short-circuits with null, so a map with TITLE and DESCRIPTION but no
     * PROMO_ITEM_ID yields no params at all.
     */
    override fun extractParams(data: Map<String, String>): DailyCalendarParams? {
        val title = data[NOTIFICATION_TITLE] ?: return null
        val description = data[NOTIFICATION_DESCRIPTION] ?: return null
        val itemId = data[NOTIFICATION_PROMOTION_ITEM_ID] ?: return null
        return DailyCalendarParams(title, description, itemId)
    }

    override fun buildNotification(params: DailyCalendarParams): NotificationDetails {
        val title = params.title
        val text = params.description
        val calendarPromoNavigation = DeepLinkDestination.DetailsDestination.Details
        val channel = NotificationChannelType.PROMO_CALENDAR

        return NotificationDetails(
            title = title,
            text = text,
            channel = channel,
            startScreen = StartScreen.DEEP_LINK,
            deepLinkDestination = calendarPromoNavigation
        )
    }

    companion object {
        @VisibleForTesting
        const val NOTIFICATION_TITLE = "TITLE"

        @VisibleForTesting
        const val NOTIFICATION_DESCRIPTION = "DESCRIPTION"

        @VisibleForTesting
        const val NOTIFICATION_PROMOTION_ITEM_ID = "PROMO_ITEM_ID"
    }
}
