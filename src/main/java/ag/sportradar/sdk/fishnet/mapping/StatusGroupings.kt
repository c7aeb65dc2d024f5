/*
 * Holds two lazily built groups of MatchStatusType values, one for breaks and one for ended
 * matches. Each group is kept as a map whose values are all true.
 */
package ag.sportradar.sdk.fishnet.mapping

import ag.sportradar.sdk.core.model.teammodels.MatchStatusType

internal object StatusGroupings {

    /**
     * Lookups return true for a listed status and null for any other status, not false.
     */
    val breakStatuses: Map<MatchStatusType, Boolean> by lazy {
        mapOf(
            MatchStatusType.PAUSED to true,
            MatchStatusType.FIRST_BREAK to true,
            MatchStatusType.SECOND_BREAK to true,
            MatchStatusType.THIRD_BREAK to true,
            MatchStatusType.FOURTH_BREAK to true,
        )
    }

    /**
     * Uses the same true-or-null lookup as breakStatuses. ENDED, RETIRED and the AFTER_ statuses
     * count as ended.
     */
    val endedStatuses: Map<MatchStatusType, Boolean> by lazy {
        mapOf(
            MatchStatusType.ENDED to true,
            MatchStatusType.RETIRED to true,
            MatchStatusType.AFTER_EXTRA_TIME to true,
            MatchStatusType.AFTER_PENALTIES to true,
            MatchStatusType.AFTER_PENALTIES_ICE_HOCKEY to true,
            MatchStatusType.AFTER_PENALTIES_NOT_SOCCER to true,
            MatchStatusType.AFTER_SUPER_OVER to true,
        )
    }

}
