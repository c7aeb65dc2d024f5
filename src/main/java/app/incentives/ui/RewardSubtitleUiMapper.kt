/*
 * Produces the subtitle for a single reward row. Rewards without a prerequisite get a label chosen
 * by reward type; the others get a deposit message with the prerequisite amount formatted in its
 * currency.
 */
package app.incentives.ui

import android.content.res.Resources
import activityresult.CurrencyFormatter
import app.points.Prerequisite
import app.points.Reward
import app.points.RewardType
import app.resources7.R
import java.math.BigDecimal

class RewardSubtitleUiMapper(
    private val resources: Resources
) {
    fun toSubtitle(reward: Reward) = with(reward.prerequisite) {
        // Uses the same zero-amount, empty-currency test as RewardPrerequisiteUiMapper, so a row
        // with a type label is also a NORMAL row.
        if (amount.compareTo(BigDecimal.ZERO) == 0 && currencyId.isEmpty()) {
            rewardTypeLabel(reward)
        } else {
            prerequisiteLabel(reward.prerequisite)
        }
    }

    private fun prerequisiteLabel(prerequisite: Prerequisite) = with(prerequisite) {
        resources.getString(
            R.string.rewards_deposit_item_subtitle,
            CurrencyFormatter.formatCurrency(amount, currencyId)
        )
    }

    private fun rewardTypeLabel(reward: Reward) = resources.getString(
        when (reward.type) {
            RewardType.UNKNOWN -> R.string.rewards_unknown_item_title
            RewardType.ENROLMENT -> R.string.rewards_enrolment_item_subtitle
            RewardType.STANDARD_DEPOSIT -> R.string.rewards_standard_item_subtitle
            // FIRST_DEPOSIT and MISSION reuse the enrolment subtitle resource.
            RewardType.FIRST_DEPOSIT,
            RewardType.MISSION -> R.string.rewards_enrolment_item_subtitle
        }
    )
}
