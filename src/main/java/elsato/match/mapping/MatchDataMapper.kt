/*
 * Builds a MatchInfo from a MatchDataResponse by handing each field to an injected mapper: status,
 * home and away contestants, votes, winner and odds. The two entry points differ only in null
 * handling and odds: map needs a non-null response and fills odds, while mapNullable accepts null
 * and never fills odds.
 */
package elsato.match.mapping

import app.betting.MatchInfo
import app.elsato.mapper.ContestantMapper
import app.elsato.mapper.MatchStatusMapper
import app.elsato.mapper.SportEnumMapper
import com.fenretia.wallet.elsato.data.network.mapper.dashboard.OddsInfoResponseMapper
import com.fenretia.wallet.elsato.data.network.mapper.dashboard.VoteResponseMapper
import com.fenretia.wallet.elsato.data.network.model.common.MatchDataResponse

class MatchDataMapper(
    private val matchStatusResponseMapper: MatchStatusMapper,
    private val voteResponseMapper: VoteResponseMapper,
    private val contestantResponseMapper: ContestantMapper,
    private val winnerResponseMapper: SportEnumMapper,
    private val oddsInfoResponseMapper: OddsInfoResponseMapper
) {

    /**
     * The odds mapper receives the raw response status rather than the mapped matchStatus, so it
     * works from the network value.
     */
    fun map(response: MatchDataResponse): MatchInfo {
        return MatchInfo(
            id = response.matchInfo.matchUuid,
            matchStatus = matchStatusResponseMapper.map(response.matchInfo.status),
            homeMatchContestant = contestantResponseMapper.map(response.matchInfo.contestants.home),
            awayMatchContestant = contestantResponseMapper.map(response.matchInfo.contestants.away),
            votes = voteResponseMapper.map(response.votes),
            winner = winnerResponseMapper.map(response.matchInfo.winner),
            odds = oddsInfoResponseMapper.mapOddsInfo(response.odds, response.matchInfo.status)
        )
    }

    /**
     * Returns null for a null response; otherwise odds stays null even when response.odds is
     * present, because the odds mapper is never called.
     */
    fun mapNullable(
        response: MatchDataResponse?
    ): MatchInfo? {
        return response?.let {
            MatchInfo(
                id = response.matchInfo.matchUuid,
                matchStatus = matchStatusResponseMapper.map(response.matchInfo.status),
                homeMatchContestant = contestantResponseMapper.map(response.matchInfo.contestants.home),
                awayMatchContestant = contestantResponseMapper.map(response.matchInfo.contestants.away),
                votes = voteResponseMapper.map(response.votes),
                winner = winnerResponseMapper.map(response.matchInfo.winner),
                odds = null
            )
        }
    }
}
