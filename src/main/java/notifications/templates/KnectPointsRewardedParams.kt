package notifications.templates

/**
 * The points a reward push carries: its kind (REWARD_TYPE) and the points (POINTS), kept as the pushed text.
 */
data class KnectPointsRewardedParams(
    val rewardType: RewardType,
    val points: String,
)
