/*
 * Builds the cumulative deposit message shown above a list of rewards, filling in the extra points
 * and the largest deposit prerequisite among the rewards, formatted as currency.
 */
package app.incentives.ui

import activityresult.CurrencyFormatter
import app.format.formatLong
import app.points.Prerequisite
import app.points.Reward
import app.resources7.R
import android.content.res.Resources
import java.math.BigDecimal

class IncentiveSubtitleMapper(
    private val resources: Resources
) {
    /**
     * With prerequisites of 50 and 200, the 200 one is formatted, and ties keep the first reward.
     * A null or empty list leaves an empty string.
     */
    fun toSubtitle(rewards: List<Reward>?, additionalPoints: BigDecimal?) =
        resources.getString(
            R.string.rewards_deposit_cumulative_message,
            additionalPoints?.let { it.toLong().formatLong() },
            rewards.extractPrerequisites().maxPrerequisite()?.let {
                // Amount and currency come from the same element.
                CurrencyFormatter.formatCurrency(
                    amount = it.amount,
                    currency = it.currencyId
                )
            }.orEmpty()
        )

    private fun List<Prerequisite>.maxPrerequisite() = maxByOrNull { it.amount }

    private fun List<Reward>?.extractPrerequisites() = this?.map { it.prerequisite } ?: emptyList()
}
