/*
 * League overview data: matches, statistic groups, text sections and a match view URL.
 */
package app.league.model

data class LeagueOverview(
    val matches: OverviewMatch,
    val leagueInfoStats: List<LeagueInfoStat>,
    val sections: List<LeagueSection>,
    val matchViewUrl: String
)
