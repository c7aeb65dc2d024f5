/*
 * Converts match data from two sources, a full match record and a competition result entry, into
 * the same match-details UI model. Status, contestants and winner are delegated to injected
 * mappers, while the status texts and result flag are read directly. A second mapper turns
 * competition entries into list items, using the result path for match entries so league headers
 * and match cards can share one list.
 */
package elsato.ui.mapper

import app.betting.MatchInfo
import app.matchdetails.MatchDetailsUiModel
import app.team.CompetitionEntry
import matchui.MatchListItem

class MatchDetailsUiMapper(
    private val contestantsMapper: ContestantUiMapper,
    private val matchDetailsStatusMapper: MatchStatusUiMapper,
    private val matchWinnerUiMapper: MatchWinnerUiMapper,
) {

    /**
     * A result counts only when both sides have a score; one missing score, such as 2 against
     * null, gives no result.
     */
    private fun hasScores(matchInfo: MatchInfo): Boolean =
        matchInfo.homeMatchContestant.score != null && matchInfo.awayMatchContestant.score != null

    /**
     * Same rule as hasScores, applied to the result entry's contestants.
     */
    private fun hasScoresOfResult(matchInfo: CompetitionEntry.MatchEntry): Boolean =
        matchInfo.homeContestant.score != null && matchInfo.awayContestant.score != null

    /**
     * A null bottom status text becomes an empty string, while the top text is passed through as
     * it is.
     */
    fun toUiModel(matchInfo: MatchInfo): MatchDetailsUiModel =
        with(matchInfo) {
            MatchDetailsUiModel(
                eventId = id,
                status = matchDetailsStatusMapper.toUiModel(matchStatus.timeStatus),
                time = matchStatus.top,
                statusText = matchStatus.bottom.orEmpty(),
                homeTeamInfo = contestantsMapper.toUiModel(homeMatchContestant),
                awayTeamInfo = contestantsMapper.toUiModel(awayMatchContestant),
                hasResult = hasScores(this),
                matchWinner = matchWinnerUiMapper.toUiModel(winner),
            )
        }

    /**
     * Mirrors toUiModel but takes fixtureUuid as the event id and reads status, contestants and
     * winner from the result entry, so both sources render the same way.
     */
    fun toUiModelFromResult(matchInfo: CompetitionEntry.MatchEntry): MatchDetailsUiModel = with(matchInfo) {
        MatchDetailsUiModel(
            eventId = fixtureUuid,
            status = matchDetailsStatusMapper.toUiModel(matchInfo.status.timeStatus),
            time = matchInfo.status.top,
            statusText = matchInfo.status.bottom.orEmpty(),
            homeTeamInfo = contestantsMapper.toUiModel(matchInfo.homeContestant),
            awayTeamInfo = contestantsMapper.toUiModel(matchInfo.awayContestant),
            hasResult = hasScoresOfResult(matchInfo),
            matchWinner = matchWinnerUiMapper.toUiModel(matchInfo.winner)
        )
    }
}

/**
 * One team-matches entry to its list item: a league entry becomes the league header row, a match
 * entry the match card.
 */
class TeamMatchItemUiMapper(
    private val matchDetailsUiMapper: MatchDetailsUiMapper
) {

    /**
     * League entries copy their fields unchanged; match entries go through toUiModelFromResult, so
     * a match card's event id is the fixture UUID.
     */
    fun map(entry: CompetitionEntry): MatchListItem = when (entry) {
        is CompetitionEntry.LeagueEntry -> MatchListItem.LeagueUiModel(
            leagueId = entry.leagueId,
            uniqueId = entry.uniqueId,
            leagueCountry = entry.leagueCountry,
            leagueName = entry.leagueName,
            type = entry.type,
        )
        is CompetitionEntry.MatchEntry -> MatchListItem.MatchUiModel(
            matchDetailsUiMapper.toUiModelFromResult(entry)
        )
    }
}
