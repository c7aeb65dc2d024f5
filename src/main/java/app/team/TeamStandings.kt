/*
 * Pairs a league's id, country and name with its list of standing rows.
 */
package app.team

import app.league.model.LeagueStandingInfo

data class TeamStandings(
    val leagueId: String,
    val leagueCountry: String,
    val leagueName: String,
    val standing: List<LeagueStandingInfo>
)
