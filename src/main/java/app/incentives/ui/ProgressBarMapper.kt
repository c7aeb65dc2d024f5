/*
 * Builds the labeled progress bar for redeeming a reward from the item's point price and the
 * user's balance.
 */
package app.incentives.ui

import android.content.res.Resources
import app.format.formatLong
import app.resources7.R
import app.rewards.model.LabeledProgressBarUiModel

class ProgressBarMapper(
  private val res: Resources
) {
  fun toProgress(priceInPoints: Int, currentPoints: Long): LabeledProgressBarUiModel {
    val pointsLeftLabel = if (priceInPoints > currentPoints) {
      res.getString(
        R.string.redeem_reward_progress_pointsLeft,
        (priceInPoints - currentPoints).formatLong()
      )
    } else {
      res.getString(
        R.string.redeem_reward_progress_Redeemable
      )
    }

    val pointsLabel = res.getString(R.string.redeem_reward_progress_points, currentPoints.formatLong())

    // Multiplying before dividing keeps precision in Long math: 120 of 500 gives 24. The value is
    // not capped, so 700 of 500 gives 140, and a price of 0 returns 100 instead of dividing by
    // zero.
    val progress = if (priceInPoints != 0) {
      (currentPoints * 100 / priceInPoints).toInt()
    } else {
      100
    }

    return LabeledProgressBarUiModel(
      startText = pointsLabel,
      endText = pointsLeftLabel,
      progress = progress
    )
  }
}
