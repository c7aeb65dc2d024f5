/*
 * Turns a list of team match items from the network into CompetitionEntry values. It produces one
 * output entry per input item, in the same order.
 */
package app.elsato.mapping

import app.elsato.mapper.ContestantMapper
import app.elsato.mapper.MatchStatusMapper
import app.elsato.mapper.SportEnumMapper
import app.team.CompetitionEntry
import app.team.TeamMatchKind
import com.fenretia.wallet.elsato.data.network.model.team.TeamMatchItemResponse

class MatchListMapper(
    private val contestantsMapper: ContestantMapper,
    private val statusResponseMapper: MatchStatusMapper,
    private val winnerResponseMapper: SportEnumMapper
) {
    fun map(matchListResponse: List<TeamMatchItemResponse>): List<CompetitionEntry> {
        // The when is the lambda's result, so it must be exhaustive: a new TeamMatchItemResponse
        // subtype stops compilation until a branch is added here. For example, input match,
        // league, match maps to MatchEntry, LeagueEntry, MatchEntry, each tagged with its
        // TeamMatchKind.
        return matchListResponse.map { item ->
            when (item) {
                is TeamMatchItemResponse.MatchItemResponse -> CompetitionEntry.MatchEntry(
                    winner = winnerResponseMapper.map(item.winner),
                    fixtureUuid = item.fixtureUuid,
                    status = statusResponseMapper.map(item.status),
                    homeContestant = contestantsMapper.map(item.contestants.home),
                    awayContestant = contestantsMapper.map(item.contestants.away),
                    type = TeamMatchKind.MATCH,
                )
                is TeamMatchItemResponse.LeagueItemResponse -> CompetitionEntry.LeagueEntry(
                    leagueId = item.leagueId,
                    uniqueId = item.uniqueId,
                    leagueCountry = item.leagueCountry,
                    leagueName = item.leagueName,
                    type = TeamMatchKind.LEAGUE,
                )
            }
        }
    }
}
