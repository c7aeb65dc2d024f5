/*
 * Turns user actions on a football leagues page into analytics event payloads. Each public builder
 * returns a new SportContentInteraction typed as EventData. Every builder sets the sport to
 * football and the same fixed provider string, and all but the matches filter set
 * isContentDisplayed to Y. Beyond that, only the action, detail type, subtype, source and a few
 * game fields change. The mapper keeps no state, so its builders can be called in any order, and
 * two private helpers work out a result code from scores and a count of present matches.
 */
package com.fenretia.wallet.elsato.domain.interactor.mapper

import app.matches.capitalize
import app.matchdetails.MatchDetailsUiModel
import app.lorrilio.LorriLioModel
import com.fenretia.wallet.business.events.model.BooleanString
import com.fenretia.wallet.business.events.model.EventData
import com.fenretia.wallet.business.events.model.SportContentInteraction
import com.fenretia.wallet.business.events.model.SportContentInteractionDetails
import com.fenretia.wallet.business.events.model.SportContentInteractionType
import com.fenretia.wallet.business.events.model.SportContentSource
import com.fenretia.wallet.business.events.model.SportName

/**
 * Holds no fields, so each event depends only on the arguments passed to its builder.
 */
class LeaguesPageEventMapper {

    /**
     * The tab title is passed through unchanged as the subtype, so the event records whatever
     * label the caller supplies.
     */
    fun buildTournamentSelectEvent(
        tournamentName: String,
        tabTitle: String
    ): EventData = SportContentInteraction(
        action = SportContentInteractionType.SELECT,
        actionDtlType = SportContentInteractionDetails.TOURNAMENT,
        actionDtlSubType = tabTitle,
        source = SportContentSource.TOURNAMENT,
        isContentDisplayed = BooleanString.Y,
        sport = SportName.FOOTBALL,
        tournamentName = tournamentName,
        provider = "Stats Perform"
    )

    /**
     * Every game field is read from matchDetailsUiModel. gameTeams joins the names as "Home -
     * Away". gameResult comes from resultCode, so a match without a result reports "No Result"
     * instead of a score code. gameIsLive is the status text lowercased and then passed to
     * capitalize.
     */
    fun buildGameSelectEvent(
        tournamentName: String,
        matchDetailsUiModel: MatchDetailsUiModel,
        resultDetails: String,
        source: SportContentSource
    ): EventData =
        SportContentInteraction(
            action = SportContentInteractionType.SELECT,
            actionDtlType = SportContentInteractionDetails.GAME,
            actionDtlSubType = "Game",
            source = source,
            isContentDisplayed = BooleanString.Y,
            sport = SportName.FOOTBALL,
            gameID = matchDetailsUiModel.eventId,
            tournamentName = tournamentName,
            gameIsLive = matchDetailsUiModel.status.toString().lowercase().capitalize(),
            gameResult = resultCode(matchDetailsUiModel),
            gameResultDetails = resultDetails,
            gameTeams = "${matchDetailsUiModel.homeTeamInfo.name} - ${matchDetailsUiModel.awayTeamInfo.name}",
            gameTeamHost = matchDetailsUiModel.homeTeamInfo.name,
            gameTeamVisitor = matchDetailsUiModel.awayTeamInfo.name,
            provider = "Stats Perform"
        )

    /**
     * Unlike the other tournament-level builders, this one reports the detailed-view source
     * instead of the tournament source.
     */
    fun buildOverviewEvent(tournamentName: String): EventData =
        SportContentInteraction(
            action = SportContentInteractionType.SELECT,
            actionDtlType = SportContentInteractionDetails.TOURNAMENT,
            actionDtlSubType = "Overview",
            source = SportContentSource.DETAILED_VIEW,
            isContentDisplayed = BooleanString.Y,
            sport = SportName.FOOTBALL,
            tournamentName = tournamentName,
            provider = "Stats Perform"
        )

    /**
     * Recorded as an EXPAND of the day details with a "Filter" subtype, not as a FILTER action.
     */
    fun buildFilterEvent(tournamentName: String): EventData =
        SportContentInteraction(
            action = SportContentInteractionType.EXPAND,
            actionDtlType = SportContentInteractionDetails.DAY,
            actionDtlSubType = "Filter",
            source = SportContentSource.TOURNAMENT,
            isContentDisplayed = BooleanString.Y,
            sport = SportName.FOOTBALL,
            tournamentName = tournamentName,
            provider = "Stats Perform"
        )

    fun buildUpcomingEvent(tournamentName: String): EventData =
        SportContentInteraction(
            action = SportContentInteractionType.EXPAND,
            actionDtlType = SportContentInteractionDetails.ALL_GAMES,
            actionDtlSubType = "Upcoming",
            source = SportContentSource.TOURNAMENT,
            isContentDisplayed = BooleanString.Y,
            sport = SportName.FOOTBALL,
            tournamentName = tournamentName,
            provider = "Stats Perform"
        )

    /**
     * The flag picks the action, with true giving EXPAND and false giving COLLAPSE, and the round
     * name becomes the subtype.
     */
    fun buildRoundToggleEvent(tournamentName: String, roundName: String, isExpanded: Boolean): EventData =
        SportContentInteraction(
            action = if (isExpanded) SportContentInteractionType.EXPAND else SportContentInteractionType.COLLAPSE,
            actionDtlType = SportContentInteractionDetails.ROUND,
            actionDtlSubType = roundName,
            source = SportContentSource.TOURNAMENT,
            isContentDisplayed = BooleanString.Y,
            sport = SportName.FOOTBALL,
            tournamentName = tournamentName,
            provider = "Stats Perform"
        )

    /**
     * A null lorriLioModel counts as no matches and yields "0".
     */
    private fun matchePresenceCodeOf(lorriLioModel: LorriLioModel?) = matchPresenceCode(
        lorriLioModel?.firstMatch,
        lorriLioModel?.secondMatch
    )

    /**
     * Only a filterId of exactly "0" maps to "Upcoming"; any other id, including an empty one,
     * maps to "Past". The presence code is computed twice from the same model and also fills
     * gameCount. When it is "0", as with a null model, isContentDisplayed becomes N, and this is
     * the only builder here that can send N. For example, a model with one of its two matches
     * present gives gameCount "1" and Y.
     */
    fun buildMatchesFilterEvent(
        tournamentName: String,
        lorriLioModel: LorriLioModel?,
        filterId: String,
        source: SportContentSource
    ): EventData =
        SportContentInteraction(
            action = SportContentInteractionType.FILTER,
            actionDtlType = SportContentInteractionDetails.GAME,
            actionDtlSubType = if (filterId == "0") "Upcoming" else "Past",
            source = source,
            isContentDisplayed = if (matchePresenceCodeOf(lorriLioModel) == "0") BooleanString.N else BooleanString.Y,
            sport = SportName.FOOTBALL,
            tournamentName = tournamentName,
            gameCount = matchePresenceCodeOf(lorriLioModel),
            provider = "Stats Perform"
        )

    fun buildStandingsEvent(tournamentName: String): EventData =
        SportContentInteraction(
            action = SportContentInteractionType.SELECT,
            actionDtlType = SportContentInteractionDetails.TEAM,
            actionDtlSubType = "Standings",
            source = SportContentSource.TOURNAMENT,
            isContentDisplayed = BooleanString.Y,
            sport = SportName.FOOTBALL,
            tournamentName = tournamentName,
            provider = "Stats Perform"
        )

    /**
     * The date string is sent as the subtype exactly as given, with no formatting.
     */
    fun buildDateSelectEvent(tournamentName: String, tournamentDate: String): EventData =
        SportContentInteraction(
            action = SportContentInteractionType.SELECT,
            actionDtlType = SportContentInteractionDetails.DAY,
            actionDtlSubType = tournamentDate,
            source = SportContentSource.TOURNAMENT,
            isContentDisplayed = BooleanString.Y,
            sport = SportName.FOOTBALL,
            tournamentName = tournamentName,
            provider = "Stats Perform"
        )

    // Number of present matches as a string: "0", "1" or "2"
    private fun matchPresenceCode(firstMatch: MatchDetailsUiModel?, secondMatch: MatchDetailsUiModel?): String {
        return when {
            // This branch is reached when at least one match is missing, and the inner check
            // separates one missing from both missing.
            firstMatch == null || secondMatch == null -> {
                if (firstMatch == null && secondMatch == null) {
                    "0"
                } else {
                    "1"
                }
            }
            else -> "2"
        }
    }

    // "X" for a draw, "1" for a home win, "2" for an away win
    private fun resultCode(matchDetailsUiModel: MatchDetailsUiModel?): String {
        matchDetailsUiModel?.let {
            // A model whose hasResult is false falls through to "No Result", whatever its scores
            // hold.
            if (it.hasResult) {
                // Equality is tested first, so a draw never reaches the greater-than check. For
                // example, home 2 and away 2 gives "X", 3 to 1 gives "1", and 0 to 1 gives "2".
                return when {
                    it.homeTeamInfo.score == it.awayTeamInfo.score -> "X"
                    it.homeTeamInfo.score > it.awayTeamInfo.score -> "1"
                    else -> "2"
                }
            }
        }

        // Also returned when the model itself is null.
        return "No Result"
    }

    companion object
}
