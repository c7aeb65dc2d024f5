package com.fenretia.wallet.elsato.domain.interactor.mapper

import matches.capitalizeFirstLetter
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
 * Builds the event payloads for the leagues page. Every event reports football with isLiveStream
 * Y, except the matches filter, where that flag follows match presence.
 */
class LeaguesPageEventMapper {

    fun buildTournamentSelectEvent(
        tournamentName: String,
        tabTitle: String
    ): EventData = SportContentInteraction(
        interactionType = SportContentInteractionType.SELECT,
        interactionDetails = SportContentInteractionDetails.TOURNAMENT,
        componentName = tabTitle,
        sportContentSource = SportContentSource.TOURNAMENT,
        isLiveStream = BooleanString.Y,
        sportName = SportName.FOOTBALL,
        tournamentName = tournamentName,
        provider = "Stats Perform"
    )

    /**
     * The status string is lowercased before capitalizeFirstLetter, so the reported value does not
     * depend on the case of its string form. matchTitle joins the home and away names as "Home -
     * Away".
     */
    fun buildGameSelectEvent(
        tournamentName: String,
        matchDetailsUiModel: MatchDetailsUiModel,
        resultDetails: String,
        source: SportContentSource
    ): EventData =
        SportContentInteraction(
            interactionType = SportContentInteractionType.SELECT,
            interactionDetails = SportContentInteractionDetails.GAME,
            componentName = "Game",
            sportContentSource = source,
            isLiveStream = BooleanString.Y,
            sportName = SportName.FOOTBALL,
            gameIdentifier = matchDetailsUiModel.eventId,
            tournamentName = tournamentName,
            status = capitalizeFirstLetter(matchDetailsUiModel.status.toString().lowercase()),
            result = resultCode(matchDetailsUiModel),
            resultDetails = resultDetails,
            matchTitle = "${matchDetailsUiModel.homeTeamInfo.name} - ${matchDetailsUiModel.awayTeamInfo.name}",
            homeTeamName = matchDetailsUiModel.homeTeamInfo.name,
            awayTeamName = matchDetailsUiModel.awayTeamInfo.name,
            provider = "Stats Perform"
        )

    fun buildOverviewEvent(tournamentName: String): EventData =
        SportContentInteraction(
            interactionType = SportContentInteractionType.SELECT,
            interactionDetails = SportContentInteractionDetails.TOURNAMENT,
            componentName = "Overview",
            sportContentSource = SportContentSource.DETAILED_VIEW,
            isLiveStream = BooleanString.Y,
            sportName = SportName.FOOTBALL,
            tournamentName = tournamentName,
            provider = "Stats Perform"
        )

    fun buildFilterEvent(tournamentName: String): EventData =
        SportContentInteraction(
            interactionType = SportContentInteractionType.EXPAND,
            interactionDetails = SportContentInteractionDetails.DAY,
            componentName = "Filter",
            sportContentSource = SportContentSource.TOURNAMENT,
            isLiveStream = BooleanString.Y,
            sportName = SportName.FOOTBALL,
            tournamentName = tournamentName,
            provider = "Stats Perform"
        )

    fun buildUpcomingEvent(tournamentName: String): EventData =
        SportContentInteraction(
            interactionType = SportContentInteractionType.EXPAND,
            interactionDetails = SportContentInteractionDetails.ALL_GAMES,
            componentName = "Upcoming",
            sportContentSource = SportContentSource.TOURNAMENT,
            isLiveStream = BooleanString.Y,
            sportName = SportName.FOOTBALL,
            tournamentName = tournamentName,
            provider = "Stats Perform"
        )

    /**
     * isExpanded selects EXPAND or COLLAPSE, and the round name is also used as the component
     * name.
     */
    fun buildRoundToggleEvent(tournamentName: String, roundName: String, isExpanded: Boolean): EventData =
        SportContentInteraction(
            interactionType = if (isExpanded) SportContentInteractionType.EXPAND else SportContentInteractionType.COLLAPSE,
            interactionDetails = SportContentInteractionDetails.ROUND,
            componentName = roundName,
            sportContentSource = SportContentSource.TOURNAMENT,
            isLiveStream = BooleanString.Y,
            sportName = SportName.FOOTBALL,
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
     * componentName is "Upcoming" only when filterId is exactly "0"; every other id, including an
     * empty one, reports "Past". isLiveStream is N only when neither match is present.
     */
    fun buildMatchesFilterEvent(
        tournamentName: String,
        lorriLioModel: LorriLioModel?,
        filterId: String,
        source: SportContentSource
    ): EventData =
        SportContentInteraction(
            interactionType = SportContentInteractionType.FILTER,
            interactionDetails = SportContentInteractionDetails.GAME,
            componentName = if (filterId == "0") "Upcoming" else "Past",
            sportContentSource = source,
            isLiveStream = if (matchePresenceCodeOf(lorriLioModel) == "0") BooleanString.N else BooleanString.Y,
            sportName = SportName.FOOTBALL,
            tournamentName = tournamentName,
            matchPresence = matchePresenceCodeOf(lorriLioModel),
            provider = "Stats Perform"
        )

    fun buildStandingsEvent(tournamentName: String): EventData =
        SportContentInteraction(
            interactionType = SportContentInteractionType.SELECT,
            interactionDetails = SportContentInteractionDetails.TEAM,
            componentName = "Standings",
            sportContentSource = SportContentSource.TOURNAMENT,
            isLiveStream = BooleanString.Y,
            sportName = SportName.FOOTBALL,
            tournamentName = tournamentName,
            provider = "Stats Perform"
        )

    /**
     * The date string is passed through unchanged as the component name.
     */
    fun buildDateSelectEvent(tournamentName: String, tournamentDate: String): EventData =
        SportContentInteraction(
            interactionType = SportContentInteractionType.SELECT,
            interactionDetails = SportContentInteractionDetails.DAY,
            componentName = tournamentDate,
            sportContentSource = SportContentSource.TOURNAMENT,
            isLiveStream = BooleanString.Y,
            sportName = SportName.FOOTBALL,
            tournamentName = tournamentName,
            provider = "Stats Perform"
        )

    // Number of present matches as a string: "0", "1" or "2"
    private fun matchPresenceCode(firstMatch: MatchDetailsUiModel?, secondMatch: MatchDetailsUiModel?): String {
        return when {
            // Reached when at least one match is missing. The inner check separates both missing
            // ("0") from exactly one missing ("1"), whichever side that is.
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
        // A null model and a model without a result both fall through to "No Result", so the
        // result field is never empty.
        matchDetailsUiModel?.let {
            if (it.hasResult) {
                return when {
                    // The draw is checked first, so the greater-than test below only has to tell
                    // the two win cases apart. For example, 2-1 gives "1", 0-3 gives "2" and 1-1
                    // gives "X".
                    it.homeTeamInfo.score == it.awayTeamInfo.score -> "X"
                    it.homeTeamInfo.score > it.awayTeamInfo.score -> "1"
                    else -> "2"
                }
            }
        }

        return "No Result"
    }

    companion object
}
