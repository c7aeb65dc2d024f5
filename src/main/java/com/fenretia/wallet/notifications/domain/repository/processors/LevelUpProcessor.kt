/*
 * Builds a level-up notification that addresses the customer by name and links to the levels
 * screen. extractParams requires a notification id and a customer name. It reads the optional
 * customerLevel value both as a top-tier flag and as the text to show otherwise. buildNotification
 * chooses between the localized top-tier name and that text.
 */
package com.fenretia.wallet.notifications.domain.repository.processors

import android.content.res.Resources
import androidx.annotation.VisibleForTesting
import com.fenretia.wallet.dashboard.api.model.DeepLinkDestination
import com.fenretia.wallet.notifications.domain.repository.model.NotificationDetails
import com.fenretia.wallet.notifications.domain.repository.model.StartScreen
import notification.parse.NotificationParser
import notifications.strings.ResourceIds
import notifications.templates.LevelUpParams

class LevelUpProcessor(
    private val resources: Resources
) : NotificationParser<LevelUpParams> {

    private fun String?.isTrue() = this?.lowercase() == "true"

    override fun extractParams(data: Map<String, String>): LevelUpParams? {
        val notificationId = data[KEY_NOTIFICATION_ID] ?: return null
        val customerName = data[KEY_CUSTOMER_NAME] ?: return null
        val tierName = data[KEY_LEVEL]
        // isTrue compares case-insensitively, so "true" or "TRUE" set the flag, while a missing
        // key or any other value, such as "Gold", leaves it false.
        val isTopTier = tierName.isTrue()
        // A missing level becomes an empty string here, so the text then carries no level name;
        // present values pass through unchanged.
        val fallbackUnknownTier = data[KEY_LEVEL] ?: ""
        return LevelUpParams(
            notificationId = notificationId,
            customerName = customerName,
            isTopTier = isTopTier,
            fallbackUnknownLevel = fallbackUnknownTier,
        )
    }

    override fun buildNotification(params: LevelUpParams): NotificationDetails {
        // For customerLevel "TRUE" this uses level_up_top_tier_name instead of the raw "TRUE".
        val levelText = if(params.isTopTier)
            resources.getString(ResourceIds.level_up_top_tier_name)
        else
            params.fallbackUnknownLevel

        val title = resources.getString(ResourceIds.level_up_title)
        val text = resources.getString(ResourceIds.level_up_text,
            params.customerName,
            levelText)

        return NotificationDetails(
            title = "$title \uD83C\uDF89",
            text = text,
            startScreen = StartScreen.DEEP_LINK,
            deepLinkDestination = DeepLinkDestination.LevelsNotification,
        )
    }

    companion object {
        @VisibleForTesting
        const val KEY_NOTIFICATION_ID = "notificationId"

        @VisibleForTesting
        const val KEY_CUSTOMER_NAME = "customerName"

        @VisibleForTesting
        const val KEY_LEVEL = "customerLevel"
    }
}
