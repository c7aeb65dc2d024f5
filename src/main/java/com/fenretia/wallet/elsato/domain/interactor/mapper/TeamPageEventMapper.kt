/*
 * Builds analytics interaction events for a football team page. Each public method returns a
 * SportContentInteraction with source TEAM, sport FOOTBALL and the same provider string, and the
 * methods differ in action, detail type and subtype. The private helpers turn nullable match
 * details into short text codes, which the match and filter events put into their fields. No state
 * is kept between calls, so the builders can be called in any order.
 */
package com.fenretia.wallet.elsato.domain.interactor.mapper

import app.matches.capitalize
import app.lorrilio.LorriLioModel
import app.matchdetails.MatchDetailsUiModel
import com.fenretia.wallet.business.events.model.BooleanString
import com.fenretia.wallet.business.events.model.EventData
import com.fenretia.wallet.business.events.model.SportContentInteraction
import com.fenretia.wallet.business.events.model.SportContentInteractionDetails
import com.fenretia.wallet.business.events.model.SportContentInteractionType
import com.fenretia.wallet.business.events.model.SportContentSource
import com.fenretia.wallet.business.events.model.SportName

class TeamPageEventMapper {

    // Number of matches present: "2" for both, "0" for none, "1" otherwise
    private fun getMatchAvailabilityCode(
        firstMatch: MatchDetailsUiModel?,
        secondMatch: MatchDetailsUiModel?
    ): String {
        return when {
            firstMatch != null && secondMatch != null -> "2"
            firstMatch == null && secondMatch == null -> "0"
            else -> "1"
        }
    }

    // "X" for a draw, "1" when the home team leads, "2" when the away team leads
    private fun getResultCode(matchDetailsUiModel: MatchDetailsUiModel?): String {
        return when {
            // A missing model, or one with hasResult false, yields "No Result" before any score is
            // read, so a match without a result never reports a winner.
            matchDetailsUiModel == null || matchDetailsUiModel.hasResult.not() -> "No Result"
            else -> when {
                // Home 2 and away 2 give "X"; home 3 and away 1 give "1"; home 0 and away 1 fall
                // through to "2".
                matchDetailsUiModel.homeTeamInfo.score == matchDetailsUiModel.awayTeamInfo.score -> "X"
                matchDetailsUiModel.homeTeamInfo.score > matchDetailsUiModel.awayTeamInfo.score -> "1"
                else -> "2"
            }
        }
    }

    /**
     * Formats the score as home then away, so 3 and 1 give "3 - 1". It uses the same "No Result"
     * rule as getResultCode, so gameResult and gameResultDetails always agree on whether a result
     * exists.
     */
    private fun getScoreText(matchDetailsUiModel: MatchDetailsUiModel?): String {
        return when {
            matchDetailsUiModel == null || matchDetailsUiModel.hasResult.not() -> "No Result"
            else -> {
                "${matchDetailsUiModel.homeTeamInfo.score} - ${matchDetailsUiModel.awayTeamInfo.score}"
            }
        }
    }

    /**
     * Fills the game fields from one match. For gameIsLive, the status text is lowercased and then
     * passed to capitalize. gameTeams joins the home and away names with " - " between them.
     */
    fun buildMatchSelectEvent(teamName: String, matchDetails: MatchDetailsUiModel): EventData {
        return SportContentInteraction(
            action = SportContentInteractionType.SELECT,
            actionDtlType = SportContentInteractionDetails.GAME,
            actionDtlSubType = "Game",
            source = SportContentSource.TEAM,
            sport = SportName.FOOTBALL,
            gameID = matchDetails.eventId,
            teamName = teamName,
            gameIsLive = matchDetails.status.toString().lowercase().capitalize(),
            gameResult = getResultCode(matchDetails),
            gameResultDetails = getScoreText(matchDetails),
            gameTeams = "${matchDetails.homeTeamInfo.name} - ${matchDetails.awayTeamInfo.name}",
            gameTeamHost = matchDetails.homeTeamInfo.name,
            gameTeamVisitor = matchDetails.awayTeamInfo.name,
            provider = "Stats Perform",
            isContentDisplayed = BooleanString.Y
        )
    }

    /**
     * Sets only the tournament name beyond the fixed fields, and passes no team or game data.
     */
    fun buildTournamentEvent(tournamentName: String): EventData {
        return SportContentInteraction(
            action = SportContentInteractionType.SELECT,
            actionDtlType = SportContentInteractionDetails.TOURNAMENT,
            actionDtlSubType = "Overview",
            source = SportContentSource.TEAM,
            sport = SportName.FOOTBALL,
            tournamentName = tournamentName,
            provider = "Stats Perform",
            isContentDisplayed = BooleanString.Y
        )
    }

    /**
     * Reports a switch between the upcoming and past match lists. gameCount is the availability
     * code of the two matches in lorriLioModel, so a null model counts as "0".
     */
    fun buildFilterEvent(
        teamName: String,
        lorriLioModel: LorriLioModel?,
        filterId: String
    ): EventData {
        return SportContentInteraction(
            action = SportContentInteractionType.FILTER,
            actionDtlType = SportContentInteractionDetails.GAME,
            actionDtlSubType = when (filterId == "0") {
                // Only the exact id "0" means Upcoming, and any other id, such as "1", reports
                // Past.
                true -> "Upcoming"
                else -> "Past"
            },
            source = SportContentSource.TEAM,
            sport = SportName.FOOTBALL,
            teamName = teamName,
            gameCount = getMatchAvailabilityCode(
                firstMatch = lorriLioModel?.firstMatch,
                secondMatch = lorriLioModel?.secondMatch
            ),
            provider = "Stats Perform",
            isContentDisplayed = when (
                getMatchAvailabilityCode(
                    firstMatch = lorriLioModel?.firstMatch,
                    secondMatch = lorriLioModel?.secondMatch
                ) == "0"
            ) {
                // Reports N only when neither match is present, including when lorriLioModel is
                // null. One or two matches give Y.
                true -> BooleanString.N
                else -> BooleanString.Y
            }
        )
    }

    /**
     * The tab name goes into the subtype unchanged, with detail type TEAM.
     */
    fun buildTabEvent(
        tabName: String,
        teamName: String
    ): EventData {
        return SportContentInteraction(
            action = SportContentInteractionType.SELECT,
            actionDtlType = SportContentInteractionDetails.TEAM,
            actionDtlSubType = tabName,
            source = SportContentSource.TEAM,
            sport = SportName.FOOTBALL,
            teamName = teamName,
            provider = "Stats Perform",
            isContentDisplayed = BooleanString.Y
        )
    }

    /**
     * Uses EXPAND on ALL_GAMES with subtype "Past", unlike buildFilterEvent, which reports FILTER
     * on GAME.
     */
    fun buildPastGamesEvent(teamName: String): EventData {
        return SportContentInteraction(
            action = SportContentInteractionType.EXPAND,
            actionDtlType = SportContentInteractionDetails.ALL_GAMES,
            actionDtlSubType = "Past",
            source = SportContentSource.TEAM,
            sport = SportName.FOOTBALL,
            teamName = teamName,
            provider = "Stats Perform",
            isContentDisplayed = BooleanString.Y
        )
    }
}
