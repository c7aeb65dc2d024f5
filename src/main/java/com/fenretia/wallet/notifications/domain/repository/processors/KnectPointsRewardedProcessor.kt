/*
 * Builds a points-reward notification whose title and channel depend on the reward type in the
 * payload, and sends the tap to the redeem screen. extractParams needs REWARD_TYPE and POINTS and
 * converts the type name into a RewardType, returning null on any failure. buildNotification then
 * picks the title and channel from that type.
 */
package com.fenretia.wallet.notifications.domain.repository.processors

import android.content.res.Resources
import androidx.annotation.VisibleForTesting
import com.fenretia.wallet.dashboard.api.model.DeepLinkDestination
import com.fenretia.wallet.notifications.domain.repository.model.NotificationChannelType
import com.fenretia.wallet.notifications.domain.repository.model.NotificationDetails
import com.fenretia.wallet.notifications.domain.repository.model.StartScreen
import notification.parse.NotificationParser
import notifications.strings.ResourceIds
import notifications.templates.KnectPointsRewardedParams
import notifications.templates.RewardType

class KnectPointsRewardedProcessor(
    private val resources: Resources
) : NotificationParser<KnectPointsRewardedParams> {
    /**
     * Both this when and the one in getRewardTitle are expressions over RewardType, so a new enum
     * constant will not compile until it gets a branch in each.
     */
    private fun RewardType.toCategory() = when (this) {
        RewardType.MISSION -> NotificationChannelType.PROMO_CALENDAR
    }

    private fun getRewardTitle(rewardType: RewardType, resources: Resources) =
        resources.getString(
            when (rewardType) {
                RewardType.MISSION -> ResourceIds.mission_reward_title
            }
        )

    override fun extractParams(data: Map<String, String>): KnectPointsRewardedParams? {
        val rewardTypeName = data[REWARD_TYPE] ?: return null
        // POINTS is kept as the raw string and is not checked as a number before it goes into the
        // text.
        val amount = data[POINTS] ?: return null
        // valueOf matches the exact constant name, so "MISSION" parses while "mission" throws
        // IllegalArgumentException. The exception becomes null and rejects the payload.
        val type = try {
            RewardType.valueOf(rewardTypeName)
        } catch (e: IllegalArgumentException) {
            null
        } ?: return null

        return KnectPointsRewardedParams(type, amount)
    }

    override fun buildNotification(params: KnectPointsRewardedParams): NotificationDetails = NotificationDetails(
        title = getRewardTitle(params.rewardType, resources),
        text = formatPoints(params.points, resources),
        startScreen = StartScreen.DEEP_LINK,
        deepLinkDestination = DeepLinkDestination.RedeemDestination.Redeem,
        channel = params.rewardType.toCategory()
    )

    private fun formatPoints(points: String, resources: Resources): String =
        resources.getString(ResourceIds.points_rewarded_text, points)

    companion object {
        @VisibleForTesting
        const val REWARD_TYPE = "REWARD_TYPE"

        @VisibleForTesting
        const val POINTS = "POINTS"
    }
}
