/*
 * Builds analytics events that record how a user interacts with football content: days,
 * tournaments, odds, votes, promo games and merchant offers. Each public method fills one
 * SportContentInteraction with a source, an action type, a detail type and a detail subtype, and
 * returns it as EventData. Every builder except buildEmptyOddsSelectEvent also sets the sport to
 * FOOTBALL and the provider constant. Boolean inputs and game counts become BooleanString Y/N
 * flags, and counts are also sent as strings. The match-based builders read team names, event id
 * and status from MatchDetailsUiModel, and build the result and score text with the two private
 * helpers at the end. The class holds no state, so the methods need no call order.
 */
package com.fenretia.wallet.elsato.domain.interactor.mapper

import app.matches.capitalize
import app.matchdetails.MatchDetailsUiModel
import com.fenretia.wallet.business.events.model.BooleanString
import com.fenretia.wallet.business.events.model.EventData
import com.fenretia.wallet.business.events.model.SportContentInteraction
import com.fenretia.wallet.business.events.model.SportContentInteractionDetails
import com.fenretia.wallet.business.events.model.SportContentInteractionType
import com.fenretia.wallet.business.events.model.SportContentSource
import com.fenretia.wallet.business.events.model.SportName

/**
 * Marker that both scoreLine and resultSymbol return when a match has no result, so gameResult and
 * gameResultDetails then carry the same text.
 */
private const val NO_RESULT_STATUS = "No Result"
/**
 * Provider value set on every event built here except the one from buildEmptyOddsSelectEvent.
 */
private const val SPORTS_CORNER_CONTENT_PRODUCER = "Stats Perform"

/**
 * Has no fields, so one instance can serve any number of calls, and calls share nothing.
 */
class ElsaToDashboardEventMapper {

    /**
     * The caller supplies both the display flag and the count, already as a String. Nothing is
     * derived here: true and "3" give Y and "3".
     */
    fun buildDefaultWidgetDayEvent(
        date: String,
        isContentDisplayed: Boolean,
        gameCount: String
    ): EventData = SportContentInteraction(
        sport = SportName.FOOTBALL,
        source = SportContentSource.DEFAULT_WIDGET,
        action = SportContentInteractionType.SELECT,
        actionDtlType = SportContentInteractionDetails.DAY,
        actionDtlSubType = date,
        isContentDisplayed = if (isContentDisplayed) BooleanString.Y else BooleanString.N,
        gameCount = gameCount,
        provider = SPORTS_CORNER_CONTENT_PRODUCER
    )

    /**
     * One flag sets both the action and the display flag. Expanding reports EXPAND and Y,
     * collapsing reports COLLAPSE and N. No gameCount is sent.
     */
    fun buildTournamentToggleEvent(isExpand: Boolean): EventData = SportContentInteraction(
        sport = SportName.FOOTBALL,
        source = SportContentSource.DEFAULT_WIDGET,
        action = if (isExpand) {
            SportContentInteractionType.EXPAND
        } else {
            SportContentInteractionType.COLLAPSE
        },
        actionDtlType = SportContentInteractionDetails.TOURNAMENT,
        actionDtlSubType = "Filter",
        isContentDisplayed = if (isExpand) BooleanString.Y else BooleanString.N,
        provider = SPORTS_CORNER_CONTENT_PRODUCER
    )

    /**
     * The display flag comes from the count: 0 gives N, and any other value gives Y, negatives
     * included. For example, 5 gives gameCount "5" and Y.
     */
    fun buildTournamentFilterEvent(
        leagueName: String, gameCount: Int
    ): EventData = SportContentInteraction(
        sport = SportName.FOOTBALL,
        source = SportContentSource.DEFAULT_WIDGET,
        action = SportContentInteractionType.FILTER,
        actionDtlType = SportContentInteractionDetails.TOURNAMENT,
        actionDtlSubType = leagueName,
        isContentDisplayed = if (gameCount == 0) BooleanString.N else BooleanString.Y,
        gameCount = gameCount.toString(),
        provider = SPORTS_CORNER_CONTENT_PRODUCER
    )

    /**
     * Uses the same zero rule as the tournament filter. The subtype is an empty string because no
     * single item was chosen.
     */
    fun buildAllGamesEvent(gameCount: Int): EventData = SportContentInteraction(
        sport = SportName.FOOTBALL,
        source = SportContentSource.DEFAULT_WIDGET,
        action = SportContentInteractionType.EXPAND,
        actionDtlType = SportContentInteractionDetails.ALL_GAMES,
        actionDtlSubType = "",
        isContentDisplayed = if (gameCount == 0) BooleanString.N else BooleanString.Y,
        gameCount = gameCount.toString(),
        provider = SPORTS_CORNER_CONTENT_PRODUCER
    )

    /**
     * Takes no input; every field is fixed, and only this builder uses the MAIN_APP_NAVIGATION
     * source.
     */
    fun buildSportCornerOpenEvent(): EventData = SportContentInteraction(
        sport = SportName.FOOTBALL,
        source = SportContentSource.MAIN_APP_NAVIGATION,
        action = SportContentInteractionType.OPEN,
        actionDtlType = SportContentInteractionDetails.SPORT_CORNER,
        actionDtlSubType = "Football",
        isContentDisplayed = BooleanString.Y,
        provider = SPORTS_CORNER_CONTENT_PRODUCER
    )


    /**
     * Takes no input; every field is fixed, with subtype "All" for the settings section.
     */
    fun buildSettingsExpandEvent(): EventData = SportContentInteraction(
        sport = SportName.FOOTBALL,
        source = SportContentSource.DETAILED_VIEW,
        action = SportContentInteractionType.EXPAND,
        actionDtlType = SportContentInteractionDetails.SPORT_CORNER_SETTINGS,
        actionDtlSubType = "All",
        isContentDisplayed = BooleanString.Y,
        provider = SPORTS_CORNER_CONTENT_PRODUCER
    )

    /**
     * The display flag is inverted: hasRequiredAction true gives N, and false gives Y. isEnabled
     * picks ENABLE or DISABLE on its own, so isEnabled true with hasRequiredAction true reports
     * ENABLE and N.
     */
    fun buildGlobalToggleEvent(
        isEnabled: Boolean,
        hasRequiredAction: Boolean
    ): EventData = SportContentInteraction(
        sport = SportName.FOOTBALL,
        source = SportContentSource.SPORT_CORNER_SETTINGS,
        action = if (isEnabled) SportContentInteractionType.ENABLE
        else SportContentInteractionType.DISABLE,
        actionDtlType = SportContentInteractionDetails.ODDS,
        actionDtlSubType = "Global",
        isContentDisplayed = when (hasRequiredAction) {
            true -> BooleanString.N
            else -> BooleanString.Y
        },
        provider = SPORTS_CORNER_CONTENT_PRODUCER
    )

    /**
     * Unlike the global toggle, this passes the display flag straight through without inverting
     * it, and it reports the DETAILED_VIEW source.
     */
    fun buildLocalToggleEvent(
        isLocalEnabled: Boolean,
        isContentDisplayed: Boolean
    ): EventData = SportContentInteraction(
        sport = SportName.FOOTBALL,
        source = SportContentSource.DETAILED_VIEW,
        action = if (isLocalEnabled) SportContentInteractionType.ENABLE
        else SportContentInteractionType.DISABLE,
        actionDtlType = SportContentInteractionDetails.ODDS,
        actionDtlSubType = "Local",
        isContentDisplayed = if (isContentDisplayed) BooleanString.Y else BooleanString.N,
        provider = SPORTS_CORNER_CONTENT_PRODUCER
    )

    /**
     * Sets only the source, action, detail type and an empty subtype. Sport, provider and display
     * flag are left to what SportContentInteraction uses when they are omitted.
     */
    fun buildEmptyOddsSelectEvent(source: SportContentSource): EventData =
        SportContentInteraction(
            source = source,
            action = SportContentInteractionType.SELECT,
            actionDtlType = SportContentInteractionDetails.ODDS,
            actionDtlSubType = ""
        )

    /**
     * Records a redirect to a bookie's odds, with the bookie name as subtype. gameTeams joins the
     * names as home, space, dash, space, away, so "A" and "B" give "A - B". gameIsLive is the
     * status's toString, lowercased and passed through the imported capitalize extension.
     */
    fun buildOddsEvent(
        bookieName: String,
        leagueName: String,
        matchDetails: MatchDetailsUiModel
    ): EventData = SportContentInteraction(
        sport = SportName.FOOTBALL,
        source = SportContentSource.DETAILED_VIEW,
        action = SportContentInteractionType.REDIRECT,
        actionDtlType = SportContentInteractionDetails.ODDS,
        actionDtlSubType = bookieName,
        isContentDisplayed = BooleanString.Y,
        isMerchantRedirect = BooleanString.Y,
        gameTeamHost = matchDetails.homeTeamInfo.name,
        gameTeamVisitor = matchDetails.awayTeamInfo.name,
        gameTeams = matchDetails.run { "${homeTeamInfo.name} - ${awayTeamInfo.name}" },
        gameIsLive = matchDetails.status.toString().lowercase().capitalize(),
        gameResult = resultSymbol(matchDetails),
        gameResultDetails = scoreLine(matchDetails),
        gameTournament = leagueName,
        gameID = matchDetails.eventId,
        provider = SPORTS_CORNER_CONTENT_PRODUCER
    )

    /**
     * isMerchantRedirect is Y only when the given action is REDIRECT, and N for any other action.
     * isContentDisplayed is always Y.
     */
    fun buildMerchantOfferEvent(
        merchantOfferName: String,
        action: SportContentInteractionType,
        source: SportContentSource
    ): EventData = SportContentInteraction(
        sport = SportName.FOOTBALL,
        action = action,
        actionDtlType = SportContentInteractionDetails.MERCHANT_OFFER,
        actionDtlSubType = merchantOfferName,
        source = source,
        isMerchantRedirect = if (action == SportContentInteractionType.REDIRECT) BooleanString.Y else BooleanString.N,
        isContentDisplayed = BooleanString.Y,
        provider = SPORTS_CORNER_CONTENT_PRODUCER
    )

    /**
     * The vote string becomes the subtype. This sends the result, score, teams and id like the
     * other match builders, but sets no gameIsLive or gameTournament.
     */
    fun buildVoteEvent(
        source: SportContentSource,
        vote: String,
        matchDetailsUiModel: MatchDetailsUiModel
    ): EventData =
        SportContentInteraction(
            sport = SportName.FOOTBALL,
            source = source,
            action = SportContentInteractionType.VOTE,
            actionDtlType = SportContentInteractionDetails.GAME,
            actionDtlSubType = vote,
            isContentDisplayed = BooleanString.Y,
            gameResult = resultSymbol(matchDetailsUiModel),
            gameResultDetails = scoreLine(matchDetailsUiModel),
            gameTeamHost = matchDetailsUiModel.homeTeamInfo.name,
            gameTeamVisitor = matchDetailsUiModel.awayTeamInfo.name,
            gameTeams = matchDetailsUiModel.run { "${homeTeamInfo.name} - ${awayTeamInfo.name}" },
            gameID = matchDetailsUiModel.eventId,
            provider = SPORTS_CORNER_CONTENT_PRODUCER
        )

    /**
     * The display flag uses the zero rule: 0 gives N, anything else gives Y. No source is set.
     */
    fun buildJalraTraSelectEvent(
        gameCount: Int, actionDtlSubType: String
    ): EventData = SportContentInteraction(
        sport = SportName.FOOTBALL,
        action = SportContentInteractionType.SELECT,
        actionDtlType = SportContentInteractionDetails.MY_VOTES,
        actionDtlSubType = actionDtlSubType,
        gameCount = gameCount.toString(),
        isContentDisplayed = if (gameCount == 0) BooleanString.N else BooleanString.Y,
        provider = SPORTS_CORNER_CONTENT_PRODUCER
    )

    /**
     * Sets no display flag and no gameCount; only the subtype varies per call.
     */
    fun buildVoteNowEvent(actionDtlSubType: String): EventData = SportContentInteraction(
        sport = SportName.FOOTBALL,
        action = SportContentInteractionType.VOTE,
        actionDtlType = SportContentInteractionDetails.VOTE_NOW,
        actionDtlSubType = actionDtlSubType,
        source = SportContentSource.MY_VOTES,
        provider = SPORTS_CORNER_CONTENT_PRODUCER
    )

    /**
     * This uses the same zero rule written as != 0. Unlike buildJalraTraSelectEvent, it also sets
     * contentSource to MY_VOTES.
     */
    fun buildJalraTraCountEvent(
        gameCount: Int, actionDtlSubType: String
    ): EventData = SportContentInteraction(
        sport = SportName.FOOTBALL,
        action = SportContentInteractionType.SELECT,
        actionDtlType = SportContentInteractionDetails.MY_VOTES,
        actionDtlSubType = actionDtlSubType,
        source = SportContentSource.MY_VOTES,
        gameCount = gameCount.toString(),
        isContentDisplayed = if (gameCount != 0) BooleanString.Y else BooleanString.N,
        provider = SPORTS_CORNER_CONTENT_PRODUCER
    )

    /**
     * No contentSource is set here, unlike buildJalraTraFilterEvent, which reports MY_VOTES.
     */
    fun buildPredictionFilterEvent(
        predictionFilter: String, marketFilter: String
    ): EventData = SportContentInteraction(
        sport = SportName.FOOTBALL,
        action = SportContentInteractionType.SELECT,
        actionDtlType = SportContentInteractionDetails.MY_VOTES,
        actionDtlSubType = "",
        isContentDisplayed = BooleanString.Y,
        voteState = predictionFilter,
        voteType = marketFilter,
        provider = SPORTS_CORNER_CONTENT_PRODUCER
    )

    /**
     * Sends the selected filter as subtype, the market as voteType and the outcome as voteState.
     */
    fun buildJalraTraFilterEvent(
        selectedFilter: String, currentMarket: String, currentOutcome: String
    ): EventData = SportContentInteraction(
        sport = SportName.FOOTBALL,
        action = SportContentInteractionType.SELECT,
        actionDtlType = SportContentInteractionDetails.MY_VOTES,
        actionDtlSubType = selectedFilter,
        source = SportContentSource.MY_VOTES,
        isContentDisplayed = BooleanString.Y,
        voteType = currentMarket,
        voteState = currentOutcome,
        provider = SPORTS_CORNER_CONTENT_PRODUCER
    )

    /**
     * The subtype comes from the GAME detail's own toString, lowercased and passed through
     * capitalize, the same treatment the status gets for gameIsLive.
     */
    fun buildGameSelectEvent(
        source: SportContentSource, matchDetailsUiModel: MatchDetailsUiModel
    ): EventData = SportContentInteraction(
        sport = SportName.FOOTBALL,
        source = source,
        action = SportContentInteractionType.SELECT,
        actionDtlType = SportContentInteractionDetails.GAME,
        actionDtlSubType = SportContentInteractionDetails.GAME.toString().lowercase().capitalize(),
        isContentDisplayed = BooleanString.Y,
        gameTeamHost = matchDetailsUiModel.homeTeamInfo.name,
        gameTeamVisitor = matchDetailsUiModel.awayTeamInfo.name,
        gameTeams = matchDetailsUiModel.run { "${homeTeamInfo.name} - ${awayTeamInfo.name}" },
        gameResult = resultSymbol(matchDetailsUiModel),
        gameResultDetails = scoreLine(matchDetailsUiModel),
        gameIsLive = matchDetailsUiModel.status.toString().lowercase().capitalize(),
        gameID = matchDetailsUiModel.eventId,
        provider = SPORTS_CORNER_CONTENT_PRODUCER
    )

    /**
     * Sends the same match fields as buildGameSelectEvent, but with the MORE_VOTING detail type
     * and an empty subtype.
     */
    fun buildMoreVotingEvent(
        source: SportContentSource, matchDetails: MatchDetailsUiModel
    ): EventData = SportContentInteraction(
        sport = SportName.FOOTBALL,
        source = source,
        action = SportContentInteractionType.SELECT,
        actionDtlType = SportContentInteractionDetails.MORE_VOTING,
        actionDtlSubType = "",
        isContentDisplayed = BooleanString.Y,
        gameTeamHost = matchDetails.homeTeamInfo.name,
        gameTeamVisitor = matchDetails.awayTeamInfo.name,
        gameTeams = matchDetails.run { "${homeTeamInfo.name} - ${awayTeamInfo.name}" },
        gameResult = resultSymbol(matchDetails),
        gameResultDetails = scoreLine(matchDetails),
        gameIsLive = matchDetails.status.toString().lowercase().capitalize(),
        gameID = matchDetails.eventId,
        provider = SPORTS_CORNER_CONTENT_PRODUCER
    )

    /**
     * The display flag follows hasGames alone and is not checked against the three lists, which go
     * out as given. No source is set.
     */
    fun buildPromoGamesStatusEvent(
        hasGames: Boolean,
        upcomingGames: List<String>,
        liveGames: List<String>,
        pastGames: List<String>
    ): EventData = SportContentInteraction(
        sport = SportName.FOOTBALL,
        action = SportContentInteractionType.SELECT,
        actionDtlType = SportContentInteractionDetails.PROMO_GAMES,
        actionDtlSubType = "",
        isContentDisplayed = if (hasGames) BooleanString.Y else BooleanString.N,
        pastPromoGames = pastGames,
        livePromoGames = liveGames,
        upcomingPromoGames = upcomingGames,
        provider = SPORTS_CORNER_CONTENT_PRODUCER
    )

    /**
     * Its list parameters come in the order live, past, upcoming, unlike
     * buildPromoGamesStatusEvent's upcoming, live, past. Callers passing arguments by position
     * must follow each signature.
     */
    fun buildPromoGamesEvent(
        name: String,
        liveGames: List<String>,
        pastGames: List<String>,
        upcomingGames: List<String>
    ): EventData = SportContentInteraction(
        sport = SportName.FOOTBALL,
        source = SportContentSource.PROMO_GAMES,
        action = SportContentInteractionType.SELECT,
        actionDtlType = SportContentInteractionDetails.PROMO_GAMES,
        actionDtlSubType = name,
        isContentDisplayed = BooleanString.Y,
        pastPromoGames = pastGames,
        livePromoGames = liveGames,
        upcomingPromoGames = upcomingGames,
        provider = SPORTS_CORNER_CONTENT_PRODUCER
    )

    /**
     * The caller gives the count string and the BooleanString flag directly, so no zero rule is
     * applied here.
     */
    fun buildGameFilterEvent(
        actionDtlSubType: String, gameCount: String, isContentDisplayed: BooleanString
    ): EventData = SportContentInteraction(
        sport = SportName.FOOTBALL,
        action = SportContentInteractionType.FILTER,
        actionDtlType = SportContentInteractionDetails.GAME,
        actionDtlSubType = actionDtlSubType,
        isContentDisplayed = isContentDisplayed,
        gameCount = gameCount,
        source = SportContentSource.DETAILED_VIEW,
        provider = SPORTS_CORNER_CONTENT_PRODUCER
    )

    /**
     * Like buildDefaultWidgetDayEvent, but reports DETAILED_VIEW and derives the flag from an Int
     * count: 0 gives N.
     */
    fun buildDayEvent(date: String, gameCount: Int): EventData = SportContentInteraction(
        sport = SportName.FOOTBALL,
        action = SportContentInteractionType.SELECT,
        actionDtlType = SportContentInteractionDetails.DAY,
        actionDtlSubType = date,
        isContentDisplayed = if (gameCount == 0) BooleanString.N else BooleanString.Y,
        gameCount = gameCount.toString(),
        source = SportContentSource.DETAILED_VIEW,
        provider = SPORTS_CORNER_CONTENT_PRODUCER
    )

    /**
     * The codes resultSymbol returns; they are public, so other code can compare against them.
     */
    companion object {
        const val WINNER_LEFT = "1"
        const val WINNER_RIGHT = "2"
        const val DRAW = "X"
    }

    /**
     * Comparing hasResult to true treats a null model and a false flag the same way, returning
     * NO_RESULT_STATUS. It also lets the branch read the model as non-null. Scores 2 and 1 give "2
     * - 1".
     */
    private fun scoreLine(matchDetailsUiModel: MatchDetailsUiModel?) =
        if (matchDetailsUiModel?.hasResult == true) {
            "${matchDetailsUiModel.homeTeamInfo.score} - ${matchDetailsUiModel.awayTeamInfo.score}"
        } else {
            NO_RESULT_STATUS
        }

    // Result in 1X2 notation: home win, draw or away win.
    private fun resultSymbol(matchDetailsUiModel: MatchDetailsUiModel?) =
        if (matchDetailsUiModel?.hasResult == true) {
            // Equality is checked first, so a level score never reaches the greater-than test. 3-3
            // gives X, 2-0 gives WINNER_LEFT, and 0-1 falls to WINNER_RIGHT.
            when {
                matchDetailsUiModel.homeTeamInfo.score == matchDetailsUiModel.awayTeamInfo.score -> DRAW
                matchDetailsUiModel.homeTeamInfo.score > matchDetailsUiModel.awayTeamInfo.score -> WINNER_LEFT
                else -> WINNER_RIGHT
            }
        } else {
            NO_RESULT_STATUS
        }
}
