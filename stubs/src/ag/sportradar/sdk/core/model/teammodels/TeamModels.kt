// Stand-in for the Sportradar sports-data SDK (ag.sportradar.sdk, not served by any registry):
// team sport model types and the match status enum.
package ag.sportradar.sdk.core.model.teammodels

interface Team<S>

interface TeamPlayer<S>

interface Match<A, B, C, D, E>

interface MatchDetails<A, B>

interface TeamDetails<A, B>

interface TeamPlayerDetails<A, B, C, D, E>

interface TeamSeasonDetails<M>

interface TeamTournamentDetails<M, B, C>

/** Status of a match (the fishnet status ids map onto these). */
enum class MatchStatusType {
    ABANDONED,
    AFTER_EXTRA_TIME,
    AFTER_PENALTIES,
    AFTER_PENALTIES_ICE_HOCKEY,
    AFTER_PENALTIES_NOT_SOCCER,
    AFTER_SUPER_OVER,
    AGS,
    AWAITING_EXTRA_TIME,
    AWAITING_PENALTIES,
    AWAITING_PENALTIES_ICE_HOCKEY,
    AWAITING_SUPER_OVER,
    CANCELLED,
    DEFAULTED,
    ENDED,
    EXTRA_TIME_HALFTIME,
    FIFTH_PERIOD,
    FIFTH_SET,
    FIRST_BREAK,
    FIRST_EXTRA,
    FIRST_HALF,
    FIRST_INNINGS_AWAY_TEAM,
    FIRST_INNINGS_HOME_TEAM,
    FIRST_PERIOD,
    FIRST_QUARTER,
    FIRST_SET,
    FOURTH_BREAK,
    FOURTH_PERIOD,
    FOURTH_QUARTER,
    FOURTH_SET,
    GAME_1,
    GAME_2,
    GAME_3,
    GAME_4,
    GAME_5,
    GAME_6,
    GAME_7,
    GOLDEN_SET,
    HALFTIME,
    INNINGS_BREAK,
    INTERRUPTED,
    LUNCH_BREAK,
    NOT_STARTED,
    ONLY_RESULT,
    OVERTIME,
    PAUSED,
    PENALTIES,
    PENALTIES_ICE_HOCKEY,
    PENALTIES_NOT_SOCCER,
    PLAYER1_RETIRED,
    PLAYER2_RETIRED,
    POSTPONED,
    RETIRED,
    SECOND_BREAK,
    SECOND_EXTRA,
    SECOND_HALF,
    SECOND_INNINGS_AWAY_TEAM,
    SECOND_INNINGS_HOME_TEAM,
    SECOND_PERIOD,
    SECOND_QUARTER,
    SECOND_SET,
    SNOOKER_BREAK,
    STARTED,
    START_DELAYED,
    STUMPS,
    SUPER_OVER_AWAY_TEAM,
    SUPER_OVER_BREAK,
    SUPER_OVER_HOME_TEAM,
    SUSPENDED,
    TEA_BREAK,
    THIRD_BREAK,
    THIRD_PERIOD,
    THIRD_QUARTER,
    THIRD_SET,
    UNKNOWN,
    UPCOMING,
    WALKOVER,
    WALKOVER_PLAYER1_WON,
    WALKOVER_PLAYER2_WON
}
