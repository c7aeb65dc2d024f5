/*
 * Maps each day's leagues into UI models and keeps their order. Each LeagueForDay becomes a list
 * model with its date, and each League becomes an option whose label adds the match count.
 */
package app.soccer.preview

import app.betting.League
import app.betting.LeagueForDay
import app.soccer.model.LeagueListUiModel
import app.soccer.model.LeagueOptionUiModel

class LeagueListMapper {
    private fun mapGame(league: League) =
        LeagueOptionUiModel(
            id = league.leagueId,
            title = league.leagueName,
            titleWithMatchesCount = "${league.leagueName} (${league.matchCount})",
            matchCount = league.matchCount,
        )

    private fun mapLeague(leagueForDay: LeagueForDay) =
        LeagueListUiModel(
            date = leagueForDay.date,
            leagues = leagueForDay.leagues.map(this::mapGame)
        )

    fun mapLeagues(leagueForDay: List<LeagueForDay>) = leagueForDay.map(this::mapLeague)
}
