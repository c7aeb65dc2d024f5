/*
 * Chooses the deposit-confirmation banner content from the user's loyalty state, point balance and
 * reward list. toUiState dispatches to one builder per state. The enrolled-with-points path also
 * inspects the rewards to pick a subtitle, and the reward rows come from IncentiveRewardUiMapper.
 * Where points are expected but null, the builders fall back to a fixed no-points model instead of
 * showing a balance.
 */
package app.incentives.ui

import android.content.res.Resources
import app.format.formatLong
import app.points.LoyaltyState
import app.points.Reward
import app.resources7.R
import app.rewards.model.IncentiveDepositConfirmationUiModel
import java.math.BigDecimal

class IncentiveUiMapper(
    private val resources: Resources,
    private val incentiveRewardUiMapper: IncentiveRewardUiMapper,
    private val incentiveSubtitleMapper: IncentiveSubtitleMapper
) {

    /**
     * Maps the loyalty state to the deposit-confirmation model. HIDDEN and UNKNOWN both produce a
     * model with only isVisible = false set.
     */
    fun toUiState(
        incentiveStatus: LoyaltyState,
        points: BigDecimal?,
        rewards: List<Reward>?,
        additionalPoints: BigDecimal?
    ) = with(incentiveStatus) {
        when (this) {
            LoyaltyState.ENROLLED_DONT_SHOW_POINTS -> enrolledWithoutPoints()
            LoyaltyState.ENROLLED_SHOW_POINTS -> enrolledWithPoints(rewards, points, additionalPoints)
            LoyaltyState.NOT_ENROLLED_DONT_SHOW_POINTS -> notEnrolledWithoutPoints()
            LoyaltyState.NOT_ENROLLED_SHOW_POINTS -> notEnrolledWithPoints(points, rewards)
            LoyaltyState.HIDDEN, LoyaltyState.UNKNOWN -> emptyState()
        }
    }

    private fun emptyState() = IncentiveDepositConfirmationUiModel(isVisible = false)

    private fun enrolledWithoutPoints() = IncentiveDepositConfirmationUiModel(
        title = resources.getString(R.string.incentives_view__enrolled_no_currency),
        subtitle = resources.getString(R.string.incentives_view__enrolled_no_currency_message),
        isVisible = true
    )

    /**
     * Fallback for the enrolled states when points is null; it carries no reward rows, unlike the
     * model it replaces.
     */
    private fun enrolledWithoutPointsSubtitle() = IncentiveDepositConfirmationUiModel(
        title = resources.getString(R.string.incentives_view__enrolled_no_points),
        subtitle = resources.getString(R.string.incentives_view__enrolled_no_points_message),
        isVisible = true
    )

    /**
     * Checks run in order. One reward with no deposit prerequisite shows points only. An empty
     * list, or several rewards without a prerequisite, uses the generic list subtitle. Anything
     * else, including a null list or any reward that has a prerequisite, uses the cumulative
     * message from IncentiveSubtitleMapper.
     */
    private fun enrolledWithPoints(
        rewards: List<Reward>?,
        points: BigDecimal?,
        additionalPoints: BigDecimal?
    ) = when {
        // Comparing with == true lets the compiler treat rewards as non-null on the right of &&.
        rewards?.isSingleReward() == true && rewards.hasRewardWithValue().not() -> {
            withPointsOnly(points)
        }
        // An empty list lands here, since size 0 is not single and any() over no rewards is false.
        rewards?.isSingleReward() == false && rewards.hasRewardWithValue().not() -> {
            withPointsAndRewards(
                points,
                rewards,
                resources.getString(R.string.rewards_subtitle_on_list)
            )
        }
        else -> {
            // A null rewards list reaches this branch because null?.isSingleReward() matches
            // neither true nor false.
            withPointsAndRewards(
                points,
                rewards,
                incentiveSubtitleMapper.toSubtitle(rewards, additionalPoints)
            )
        }
    }

    private fun withPointsAndRewards(points: BigDecimal?, rewards: List<Reward>?, subtitle: String) =
        points?.let {
            IncentiveDepositConfirmationUiModel(
                title = resources.getString(
                    R.string.incentives_view__enrolled_points,
                    it.toLong().formatLong()
                ),
                subtitle = subtitle,
                isVisible = true,
                listIncentiveRewardUiModel = rewards.mapRewards()
            )
        } ?: enrolledWithoutPointsSubtitle()

    private fun withPointsOnly(points: BigDecimal?) =
        points?.let {
            // Unlike the other builders, this model is created without setting isVisible, leaving
            // it at the model's default.
            IncentiveDepositConfirmationUiModel(
                title = resources.getString(R.string.incentives_view__enrolled_points, it.toLong().formatLong()),
                subtitle = resources.getString(R.string.incentives_view__enrolled)
            )
        } ?: enrolledWithoutPointsSubtitle()

    private fun notEnrolledWithoutPoints() = IncentiveDepositConfirmationUiModel(
        title = resources.getString(R.string.incentives_view__not_enrolled),
        subtitle = resources.getString(R.string.incentives_view__not_enrolled_message),
        isVisible = true
    )

    private fun notEnrolledWithPoints(points: BigDecimal?, rewards: List<Reward>?) =
        points?.let {
            IncentiveDepositConfirmationUiModel(
                title = resources.getString(
                    R.string.incentives_view__not_enrolled_points_message,
                    it.toLong().formatLong()
                ),
                subtitle = resources.getString(R.string.incentives_view__not_enrolled_message),
                isVisible = true,
                listIncentiveRewardUiModel = rewards.mapRewards()
            )
        } ?: notEnrolledWithoutPoints()

    private fun List<Reward>?.mapRewards() = incentiveRewardUiMapper.mapRewards(this)

    /**
     * True when at least one reward has a non-zero prerequisite amount and a non-empty currency
     * id; signum treats 0.00 as zero regardless of scale.
     */
    private fun List<Reward>.hasRewardWithValue() =
        any { it.prerequisite.amount?.signum() != 0 && it.prerequisite.currencyId.isNotEmpty() }

    private fun List<Reward>.isSingleReward() = size == 1
}
