/*
 * Turns user actions on the sport dashboard, the tournament pages and the team pages into
 * analytics events and sends them to EventTracker. Each public method makes exactly one event
 * through one of three mappers (dashboard, leagues page or team page) and passes it straight to
 * tracker.trackEvent. A few methods first turn raw UI values into labels through the private
 * helpers at the bottom: prediction status text, tab titles from tab indices, score text, match
 * counts as strings and Y/N flags. Nothing changes between calls, since the fields are read-only
 * and the companion holds only constants, so the methods can be called in any order.
 */
package com.fenretia.wallet.elsato.domain.interactor

import app.betting.PredictionStatus
import app.matchdetails.MatchDetailsUiModel
import app.lorrilio.LorriLioModel
import app.soccer.model.MatchWidgetUiModel
import analytics.EventTracker
import com.fenretia.wallet.business.events.model.BooleanString
import com.fenretia.wallet.business.events.model.SportContentInteractionType
import com.fenretia.wallet.business.events.model.SportContentSource
import com.fenretia.wallet.elsato.domain.interactor.mapper.LeaguesPageEventMapper
import com.fenretia.wallet.elsato.domain.interactor.mapper.ElsaToDashboardEventMapper
import com.fenretia.wallet.elsato.domain.interactor.mapper.TeamPageEventMapper

/**
 * The four constructor dependencies are its only collaborators, and every public method finishes
 * its work within the one call.
 */
class ElsaToUsageEventInteractor(
    private val tracker: EventTracker,
    private val leaguesPageEventMapper: LeaguesPageEventMapper,
    private val teamPageEventMapper: TeamPageEventMapper,
    private val dashboardEventMapper: ElsaToDashboardEventMapper
) {

    /**
     * These strings and indices feed the private label helpers, and the strings are the exact
     * values handed to the mappers, so editing one changes what is reported.
     */
    companion object {
        private const val EMPTY_LEAGUE_DEFAULT_VALUE = ""

        /**
         * These are passed as isExpand by the collapse and expand methods below.
         */
        private const val IS_EXPANDED = true
        private const val IS_COLLAPSED = false

        private const val NO_RESULT = "No Result"

        /**
         * trackGamesFilter picks one of these as the action subtype, depending on whether the live
         * filter is on.
         */
        private const val LIVE_GAMES_FILTER_TEXT = "Live games"
        private const val ALL_GAMES_FILTER_TEXT = "All games"

        private const val MATCHES_ATTRIBUTE_TEXT = "Matches"
        private const val STANDINGS_ATTRIBUTE_TEXT = "Standings"

        /**
         * The tab indices are shared by tournamentTabName and teamTabName. STANDINGS_TAB_POSITION
         * and PLAYERS_TAB_POSITION are both 2, which works only because each page resolves the
         * index in its own when expression.
         */
        private const val MATCHES_TAB_POSITION = 1
        private const val STANDINGS_TAB_POSITION = 2

        private const val PLAYERS_ATTRIBUTE_TEXT = "Players"
        private const val OVERVIEW_ATTRIBUTE_TEXT = "Overview"
        private const val OVERVIEW_TAB_POSITION = 0
        private const val PLAYERS_TAB_POSITION = 2
    }

    /**
     * Takes no arguments, so the whole event comes from buildSportCornerOpenEvent.
     */
    fun trackDashboardOpened() {
        tracker.trackEvent(
            dashboardEventMapper.buildSportCornerOpenEvent()
        )
    }

    /**
     * Sends the event from buildSettingsExpandEvent, with no data from the caller attached.
     */
    fun trackDashboardEvent() {
        tracker.trackEvent(
            dashboardEventMapper.buildSettingsExpandEvent()
        )
    }

    /**
     * Collapse and expand share buildTournamentToggleEvent and differ only in the IS_COLLAPSED or
     * IS_EXPANDED flag.
     */
    fun trackDashboardCollapsed() {
        tracker.trackEvent(
            dashboardEventMapper.buildTournamentToggleEvent(
                isExpand = IS_COLLAPSED
            )
        )
    }

    fun trackDashboardExpanded() {
        tracker.trackEvent(
            dashboardEventMapper.buildTournamentToggleEvent(
                isExpand = IS_EXPANDED
            )
        )
    }

    fun trackLeagueGames(
        leagueName: String,
        gameCount: Int
    ) {
        // Both values reach buildTournamentFilterEvent unchanged.
        tracker.trackEvent(
            dashboardEventMapper.buildTournamentFilterEvent(
                leagueName = leagueName,
                gameCount = gameCount
            )
        )
    }

    fun trackAllGames(
        gameCount: Int
    ) {
        tracker.trackEvent(
            dashboardEventMapper.buildAllGamesEvent(
                gameCount = gameCount
            )
        )
    }

    fun trackDashboardDate(
        date: String,
        isContentDisplayed: Boolean,
        firstMatch: MatchWidgetUiModel?,
        secondMatch: MatchWidgetUiModel?
    ) {
        // The two widget matches are not sent themselves. Only the number of non-null ones goes in
        // as gameCount, as the string from matchAvailabilityState.
        tracker.trackEvent(
            dashboardEventMapper.buildDefaultWidgetDayEvent(
                date = date,
                isContentDisplayed = isContentDisplayed,
                gameCount = matchAvailabilityState(firstMatch, secondMatch)
            )
        )
    }

    /**
     * The status is turned into its display label by predictionFilterLabel before it reaches the
     * mapper, as in the three prediction methods below.
     */
    fun trackPredictionFilter(filterType: PredictionStatus) {
        tracker.trackEvent(
            dashboardEventMapper.buildVoteNowEvent(
                actionDtlSubType = predictionFilterLabel(filterType)
            )
        )
    }

    fun trackPredictionMarketFilter(
        predictionFilter: PredictionStatus,
        marketFilter: String
    ) {
        // marketFilter is forwarded as given, while the prediction status goes through
        // predictionFilterLabel.
        tracker.trackEvent(
            dashboardEventMapper.buildPredictionFilterEvent(
                predictionFilter = predictionFilterLabel(predictionFilter),
                marketFilter = marketFilter
            )
        )
    }

    /**
     * This method and trackPredictionFilterGames take the same arguments but call different
     * builders (buildJalraTraSelectEvent and buildJalraTraCountEvent), so the method chosen
     * decides which event is reported.
     */
    fun trackPredictionFilterCount(predictionFilterType: PredictionStatus, gameCount: Int) {
        tracker.trackEvent(
            dashboardEventMapper.buildJalraTraSelectEvent(
                gameCount = gameCount,
                actionDtlSubType = predictionFilterLabel(predictionFilterType)
            )
        )
    }

    fun trackPredictionFilterGames(predictionFilterType: PredictionStatus, gameCount: Int) {
        tracker.trackEvent(
            dashboardEventMapper.buildJalraTraCountEvent(
                gameCount = gameCount,
                actionDtlSubType = predictionFilterLabel(predictionFilterType)
            )
        )
    }

    fun trackPredictionVote(
        source: SportContentSource,
        vote: String,
        matchDetailsUiModel: MatchDetailsUiModel
    ) {
        // The vote string and the whole match model are forwarded; buildVoteEvent decides which
        // match fields it reads.
        tracker.trackEvent(
            dashboardEventMapper.buildVoteEvent(
                source = source,
                vote = vote,
                matchDetailsUiModel = matchDetailsUiModel
            )
        )
    }

    /**
     * Team page events go through teamPageEventMapper. This one sends buildPastGamesEvent with
     * only the team name.
     */
    fun trackTeamView(teamName: String) {
        tracker.trackEvent(
            teamPageEventMapper.buildPastGamesEvent(
                teamName = teamName
            )
        )
    }

    fun trackDashboardState(isEnabled: Boolean, hasRequiredAction: Boolean) {
        // Both flags go to buildGlobalToggleEvent unchanged. trackDashboardToggle reports the
        // local toggle through a different builder.
        tracker.trackEvent(
            dashboardEventMapper.buildGlobalToggleEvent(
                isEnabled = isEnabled,
                hasRequiredAction = hasRequiredAction
            )
        )
    }

    fun trackTeamTournament(tournamentName: String) {
        tracker.trackEvent(
            teamPageEventMapper.buildTournamentEvent(
                tournamentName = tournamentName
            )
        )
    }

    /**
     * Opening and closing a tournament use different leagues page builders, buildStandingsEvent
     * and buildOverviewEvent, and each carries only the tournament name.
     */
    fun trackTournamentOpened(tournamentName: String) {
        tracker.trackEvent(
            leaguesPageEventMapper.buildStandingsEvent(
                tournamentName = tournamentName
            )
        )
    }

    fun trackTournamentClosed(tournamentName: String) {
        tracker.trackEvent(
            leaguesPageEventMapper.buildOverviewEvent(
                tournamentName = tournamentName
            )
        )
    }

    /**
     * tournamentTabName turns the raw tab index into a title. For example, index 2 gives
     * "Standings" and index 5 gives EMPTY_LEAGUE_DEFAULT_VALUE.
     */
    fun trackTournamentTab(tournamentName: String, tabIndex: Int) {
        tracker.trackEvent(
            leaguesPageEventMapper.buildTournamentSelectEvent(
                tournamentName = tournamentName,
                tabTitle = tournamentTabName(tabIndex)
            )
        )
    }

    fun trackTournamentDate(tournamentName: String, tournamentDate: String) {
        tracker.trackEvent(
            leaguesPageEventMapper.buildDateSelectEvent(
                tournamentName = tournamentName,
                tournamentDate = tournamentDate
            )
        )
    }

    fun trackTournamentMatch(
        tournamentName: String,
        matchDetailsUiModel: MatchDetailsUiModel,
        source: SportContentSource
    ) {
        // matchResultLabel derives resultDetails from the same model, so the mapper gets both the
        // model and a ready score text such as "3 - 0" or "No Result".
        tracker.trackEvent(
            leaguesPageEventMapper.buildGameSelectEvent(
                tournamentName = tournamentName,
                matchDetailsUiModel = matchDetailsUiModel,
                resultDetails = matchResultLabel(matchDetailsUiModel),
                source = source
            )
        )
    }

    fun trackRoundToggle(
        tournamentName: String,
        roundName: String,
        isExpanded: Boolean
    ) {
        // isExpanded comes from the caller here, unlike the dashboard toggle methods, which use
        // the constant flags.
        tracker.trackEvent(
            leaguesPageEventMapper.buildRoundToggleEvent(
                tournamentName = tournamentName,
                roundName = roundName,
                isExpanded = isExpanded
            )
        )
    }

    /**
     * A null lorriLioModel is passed through unchanged, so the mapper decides how to report it.
     */
    fun trackTournamentMatchesFilter(
        tournamentName: String,
        lorriLioModel: LorriLioModel?,
        filterId: String,
        source: SportContentSource
    ) {
        // Nothing is converted here; filterId and source reach the mapper as given.
        tracker.trackEvent(
            leaguesPageEventMapper.buildMatchesFilterEvent(
                tournamentName = tournamentName,
                lorriLioModel = lorriLioModel,
                filterId = filterId,
                source = source
            )
        )
    }

    /**
     * This method sends buildFilterEvent and trackTournamentSchedule sends buildUpcomingEvent,
     * each with only the tournament name.
     */
    fun trackTournamentStandings(tournamentName: String) {
        tracker.trackEvent(
            leaguesPageEventMapper.buildFilterEvent(
                tournamentName = tournamentName
            )
        )
    }

    fun trackTournamentSchedule(tournamentName: String) {
        tracker.trackEvent(
            leaguesPageEventMapper.buildUpcomingEvent(
                tournamentName = tournamentName
            )
        )
    }

    fun trackDashboardToggle(
        isLocalEnabled: Boolean,
        isContentDisplayed: Boolean
    ) {
        // This is the local counterpart of trackDashboardState, and both flags are forwarded
        // unchanged.
        tracker.trackEvent(
            dashboardEventMapper.buildLocalToggleEvent(
                isLocalEnabled = isLocalEnabled,
                isContentDisplayed = isContentDisplayed
            )
        )
    }

    fun trackDashboardSource(source: SportContentSource) {
        // Sends buildEmptyOddsSelectEvent with only the source.
        tracker.trackEvent(
            dashboardEventMapper.buildEmptyOddsSelectEvent(
                source = source
            )
        )
    }

    fun trackDashboardGameLists(
        hasGames: Boolean,
        upcomingGames: List<String>,
        liveGames: List<String>,
        pastGames: List<String>
    ) {
        // The three lists are forwarded as given. hasGames comes from the caller and is not
        // computed from the lists here.
        tracker.trackEvent(
            dashboardEventMapper.buildPromoGamesStatusEvent(
                hasGames = hasGames,
                upcomingGames = upcomingGames,
                liveGames = liveGames,
                pastGames = pastGames
            )
        )
    }

    fun trackDateGames(date: String, gameCount: Int) {
        // gameCount is passed here as an Int, whereas trackDashboardDate sends its count as a
        // string.
        tracker.trackEvent(
            dashboardEventMapper.buildDayEvent(
                date = date,
                gameCount = gameCount
            )
        )
    }

    fun trackTournamentGames(
        name: String,
        liveGames: List<String>,
        pastGames: List<String>,
        upcomingGames: List<String>
    ) {
        // Takes the same kinds of lists as trackDashboardGameLists, but in a different parameter
        // order and with a name instead of hasGames. Named arguments keep each list matched to the
        // right mapper parameter.
        tracker.trackEvent(
            dashboardEventMapper.buildPromoGamesEvent(
                name = name,
                liveGames = liveGames,
                pastGames = pastGames,
                upcomingGames = upcomingGames
            )
        )
    }

    fun trackGamesFilter(
        isLiveFilterEnabled: Boolean,
        allGames: Int,
        liveGames: Int
    ) {
        // The live flag picks all three values together. With isLiveFilterEnabled true, allGames
        // 12 and liveGames 0, the event gets "Live games", "0" and N. With the flag false, it gets
        // "All games", "12" and Y.
        tracker.trackEvent(
            dashboardEventMapper.buildGameFilterEvent(
                actionDtlSubType = if (isLiveFilterEnabled) LIVE_GAMES_FILTER_TEXT else ALL_GAMES_FILTER_TEXT,
                gameCount = if (isLiveFilterEnabled) liveGames.toString() else allGames.toString(),
                isContentDisplayed = liveOrAllFilterFlag(isLiveFilterEnabled, allGames, liveGames)
            )
        )
    }

    fun trackOutcomeFilter(
        selectedFilter: String,
        currentOutcome: String,
        currentMarket: String
    ) {
        // The three strings go through unchanged. The named arguments keep currentMarket and
        // currentOutcome in place even though the order differs from this method's parameters.
        tracker.trackEvent(
            dashboardEventMapper.buildJalraTraFilterEvent(
                selectedFilter = selectedFilter,
                currentMarket = currentMarket,
                currentOutcome = currentOutcome
            )
        )
    }

    fun trackTeamTabView(tabIndex: Int?, teamName: String) {
        // tabIndex may be null, and teamTabName maps null and unknown indices to
        // EMPTY_LEAGUE_DEFAULT_VALUE. Index 2 means Players here rather than Standings.
        tracker.trackEvent(
            teamPageEventMapper.buildTabEvent(
                tabName = teamTabName(tabIndex),
                teamName = teamName
            )
        )
    }

    fun trackTeamMatch(teamName: String, matchDetails: MatchDetailsUiModel) {
        // The whole match model is forwarded; unlike trackTournamentMatch, no score label is
        // computed.
        tracker.trackEvent(
            teamPageEventMapper.buildMatchSelectEvent(
                teamName = teamName,
                matchDetails = matchDetails
            )
        )
    }

    /**
     * As with the tournament variant, a null lorriLioModel reaches the mapper as is.
     */
    fun trackTeamMatchesFilter(teamName: String, lorriLioModel: LorriLioModel?, filterId: String) {
        // Unlike the tournament variant, no source argument is sent.
        tracker.trackEvent(
            teamPageEventMapper.buildFilterEvent(
                teamName = teamName,
                lorriLioModel = lorriLioModel,
                filterId = filterId
            )
        )
    }

    fun trackMatchDetails(
        source: SportContentSource,
        detailsUiModel: MatchDetailsUiModel
    ) {
        // This method and trackMatchDetailsSource take the same inputs but go to
        // buildMoreVotingEvent and buildGameSelectEvent respectively.
        tracker.trackEvent(
            dashboardEventMapper.buildMoreVotingEvent(
                source = source,
                matchDetails = detailsUiModel
            )
        )
    }

    fun trackMatchDetailsSource(
        source: SportContentSource,
        matchDetailsUiModel: MatchDetailsUiModel
    ) {
        tracker.trackEvent(
            dashboardEventMapper.buildGameSelectEvent(
                source = source,
                matchDetailsUiModel = matchDetailsUiModel
            )
        )
    }

    fun trackBookieMatch(
        bookieName: String,
        leagueName: String,
        matchDetails: MatchDetailsUiModel
    ) {
        // bookieName and leagueName are forwarded together with the full match model.
        tracker.trackEvent(
            dashboardEventMapper.buildOddsEvent(
                bookieName = bookieName,
                leagueName = leagueName,
                matchDetails = matchDetails
            )
        )
    }

    fun trackMerchantOfferInteraction(
        merchantOfferName: String,
        action: SportContentInteractionType,
        source: SportContentSource
    ) {
        // action and source pass through as typed values, with no label conversion here.
        tracker.trackEvent(
            dashboardEventMapper.buildMerchantOfferEvent(
                merchantOfferName = merchantOfferName,
                action = action,
                source = source
            )
        )
    }

    /**
     * The when is used as an expression with no else branch, so it must cover every
     * PredictionStatus case to compile. A new status therefore needs a label added here. UNKNOWN
     * maps to an empty string.
     */
    private fun predictionFilterLabel(predictionFilterType: PredictionStatus): String = when (predictionFilterType) {
        PredictionStatus.ALL -> "All"
        PredictionStatus.GUESSED -> "Guessed"
        PredictionStatus.MISSED -> "Missed"
        PredictionStatus.PENDING -> "Pending result"
        PredictionStatus.UNKNOWN -> ""
    }

    // Number of available matches ("0", "1" or "2")
    private fun matchAvailabilityState(firstMatch: MatchWidgetUiModel?, secondMatch: MatchWidgetUiModel?): String = when {
        // Both present gives "2" and both absent gives "0". The else branch covers exactly one
        // being null; for example, firstMatch set and secondMatch null gives "1".
        firstMatch != null && secondMatch != null -> "2"
        firstMatch == null && secondMatch == null -> "0"
        else -> "1"
    }

    /**
     * Returns N when the count for the active filter is zero and Y otherwise. The other count is
     * ignored, so live on with liveGames 3 and allGames 0 still gives Y.
     */
    private fun liveOrAllFilterFlag(isLiveOption: Boolean, allGames: Int, liveGames: Int): BooleanString = if (isLiveOption) {
        if (liveGames == 0) BooleanString.N else BooleanString.Y
    } else if (allGames == 0) {
        BooleanString.N
    } else {
        BooleanString.Y
    }

    /**
     * Score text is built only when the model is non-null and hasResult is true. For example, home
     * score 2 and away score 1 give "2 - 1", and any other case gives NO_RESULT. The parameter is
     * nullable, though trackTournamentMatch always passes a non-null model.
     */
    private fun matchResultLabel(matchDetailsUiModel: MatchDetailsUiModel?): String = if (matchDetailsUiModel != null && matchDetailsUiModel.hasResult) {
        "${matchDetailsUiModel.homeTeamInfo.score} - ${matchDetailsUiModel.awayTeamInfo.score}"
    } else {
        NO_RESULT
    }

    /**
     * Tournament tabs: 0 is Overview, 1 is Matches and 2 is Standings. Null or any other index
     * gives EMPTY_LEAGUE_DEFAULT_VALUE.
     */
    private fun tournamentTabName(tabIndex: Int?): String = when (tabIndex) {
        MATCHES_TAB_POSITION -> MATCHES_ATTRIBUTE_TEXT
        OVERVIEW_TAB_POSITION -> OVERVIEW_ATTRIBUTE_TEXT
        STANDINGS_TAB_POSITION -> STANDINGS_ATTRIBUTE_TEXT
        else -> EMPTY_LEAGUE_DEFAULT_VALUE
    }

    /**
     * Team tabs use the same scheme except that 2 maps to Players. A null from trackTeamTabView
     * also falls to the else branch.
     */
    private fun teamTabName(tabIndex: Int?): String = when (tabIndex) {
        MATCHES_TAB_POSITION -> MATCHES_ATTRIBUTE_TEXT
        OVERVIEW_TAB_POSITION -> OVERVIEW_ATTRIBUTE_TEXT
        PLAYERS_TAB_POSITION -> PLAYERS_ATTRIBUTE_TEXT
        else -> EMPTY_LEAGUE_DEFAULT_VALUE
    }
}
