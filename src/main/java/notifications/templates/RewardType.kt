package notifications.templates

/**
 * The kinds of points reward a push announces, by their pushed REWARD_TYPE name; each has its channel and title in
 * KnectPointsRewardedProcessor.
 */
enum class RewardType {
    MISSION
}
