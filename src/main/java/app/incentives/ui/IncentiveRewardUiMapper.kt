/*
 * Turns a nullable list of point rewards into list-row UI models, one per reward and in the same
 * order. Each reward's type picks the icon and title resource. The subtitle text comes from
 * RewardSubtitleUiMapper and the row style from RewardPrerequisiteUiMapper, both fed the same
 * reward, while the points value is formatted into a string here. UNKNOWN rewards skip both
 * helpers and get a fixed placeholder row.
 */
package app.incentives.ui

import android.content.res.Resources
import app.format.formatLong
import app.points.Reward
import app.points.RewardType
import app.resources7.R
import app.rewards.model.IncentiveRewardUiModel
import com.fenretia.wallet.components.listitem.ListItemAutoHeightView
import com.fenretia.wallet.gui.components.R as ComponentResources

class IncentiveRewardUiMapper(
    private val resources: Resources,
    private val rewardPrerequisiteUiMapper: RewardPrerequisiteUiMapper,
    private val rewardSubTitleUiMapper: RewardSubtitleUiMapper
) {
    /**
     * A null list yields an empty list rather than null, so callers can bind the result directly.
     */
    fun mapRewards(rewards: List<Reward>?) = rewards?.map { it.toRewardUi() } ?: emptyList()

    /**
     * Used as an expression, this when must cover every RewardType, so a new enum value will not
     * compile until it gets a branch here.
     */
    private fun Reward.toRewardUi() = when (type) {
        RewardType.ENROLMENT -> IncentiveRewardUiModel(
            ComponentResources.drawable.ic_ui_rewards,
            R.string.rewards_enrollment_item_title,
            rewardSubTitleUiMapper.toSubtitle(this),
            points.toLong().formatLong(),
            R.string.rewards_points,
            type,
            rewardPrerequisiteUiMapper.toListItemType(prerequisite)
        )

        RewardType.FIRST_DEPOSIT -> IncentiveRewardUiModel(
            ComponentResources.drawable.ic_ui_rewards,
            R.string.rewards_first_deposit_title,
            rewardSubTitleUiMapper.toSubtitle(this),
            points.toLong().formatLong(),
            R.string.rewards_points,
            type,
            rewardPrerequisiteUiMapper.toListItemType(prerequisite)
        )

        RewardType.STANDARD_DEPOSIT -> IncentiveRewardUiModel(
            ComponentResources.drawable.ic_ui_deposit,
            R.string.rewards_standard_deposit_title,
            rewardSubTitleUiMapper.toSubtitle(this),
            points.toLong().formatLong(),
            R.string.rewards_points,
            type,
            rewardPrerequisiteUiMapper.toListItemType(prerequisite)
        )

        RewardType.MISSION -> IncentiveRewardUiModel(
            ComponentResources.drawable.ic_ui_star,
            R.string.rewards_mission_title,
            rewardSubTitleUiMapper.toSubtitle(this),
            points.toLong().formatLong(),
            R.string.rewards_points,
            type,
            rewardPrerequisiteUiMapper.toListItemType(prerequisite)
        )

        // Passes icon id 0 and an empty points string, and uses the unknown-title resource in the
        // title, subtitle and label slots. The row style is NORMAL whatever the prerequisite is.
        RewardType.UNKNOWN -> IncentiveRewardUiModel(
            0,
            R.string.rewards_unknown_item_title,
            resources.getString(R.string.rewards_unknown_item_title),
            "",
            R.string.rewards_unknown_item_title,
            type,
            ListItemAutoHeightView.Type.NORMAL
        )
    }
}
