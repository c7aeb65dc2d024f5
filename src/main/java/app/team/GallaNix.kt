/*
 * Bundles one overview match with its view URL, team standings, form entries and league info
 * statistics.
 */
package app.team

import app.league.model.LeagueInfoStat
import app.league.model.OverviewMatch

data class GallaNix(
    val matches: OverviewMatch,
    val matchViewUrl: String,
    val teamStandings : List<TeamStandings>,
    val form: List<TeamForm>,
    val infoStats : List<LeagueInfoStat>
)
