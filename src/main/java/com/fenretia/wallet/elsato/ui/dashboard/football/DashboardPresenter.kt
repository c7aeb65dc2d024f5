/*
 * Drives the football dashboard screen by turning view callbacks into coroutine flows and pushing
 * their results back to the view. Selection-type callbacks (sort toggle, tab filter, date and
 * generic actions) go into one shared flow, which is combined with the offers stream, debounced,
 * resolved into leagues and published as ResultState values on uiState. That single uiState flow
 * fans out to three collectors: one renders each state on the view, one restarts league polling
 * from selection or polling Ready states, and one submits votes against the latest Ready state.
 * Each producing chain retries forever and turns non-cancellation failures into Error states on
 * uiState. Navigation callbacks for offers, matches and leagues call the view and usage tracking
 * directly.
 */
package com.fenretia.wallet.elsato.ui.dashboard.football

import app.betting.NavigationType2 as NavigationType
import app.betting.RequiredAction
import app.betting.RequiredActionReason
import app.betting.SwitchState
import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.business.events.model.SportContentInteractionType
import com.fenretia.wallet.business.events.model.SportContentSource
import com.fenretia.wallet.elsato.domain.interactor.GetLeaguesInteractor
import com.fenretia.wallet.elsato.domain.interactor.LeaguesPollingInteractor
import com.fenretia.wallet.elsato.domain.interactor.ElsaToUsageEventInteractor
import app.matches.isSessionError
import app.auth3.ModelProvider
import app.football.dashboard.FootballDashboardUiMapper
import app.elsato.interactor.GetOffersFlowInteractor
import app.elsato.interactor.ElsaToUsageEventHandler
import app.elsato.interactor.SubmitVoteDashboardInteractor
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.combineTransform
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.retry
import kotlinx.coroutines.flow.transformLatest
import cydeto.Leagues
import app.peltavio.contract.PeltaVioListener
import app.peltavio.contract.PeltaVioView
import app.matchdetails.MatchDetailsUiModel
import app.matches.actions.ListItem
import app.matchlist.model.FlowStage
import app.matchlist.model.MatchListEvent
import app.matchlist.model.ResultState
import app.matchlist.model.SelectionState as Selection
import app.matchlist.model.Selection2 as SelectionModel
import app.offers.OfferUiModel
import app.offers.Vote as VoteUiModel
import app.requiredaction.RequiredActionMapper
import app.match.state.MatchListState as DashboardUiState
import java.util.concurrent.CancellationException

class DashboardPresenter(
    private val submitVoteInteractor: SubmitVoteDashboardInteractor,
    private val getOffersFlowInteractor: GetOffersFlowInteractor,
    private val getLeaguesInteractor: GetLeaguesInteractor,
    private val leaguesPollingInteractor: LeaguesPollingInteractor,
    private val sendSelectionEventInteractor: ElsaToUsageEventHandler,
    private val dashboardFlowMapper: FootballDashboardUiMapper,
    private val usageEventInteractor: ElsaToUsageEventInteractor,
    private val bottomSheetUiMapper: RequiredActionMapper,
    presenterFacade: ModelProvider,
) : BasePresenter<PeltaVioView>(presenterFacade), PeltaVioListener {

    /**
     * Carries selection actions from view callbacks to collectSelectionFlow. With no replay and
     * one extra slot that drops the oldest value, tryEmit never fails; if actions arrive faster
     * than they are taken, only the newest waiting one survives.
     */
    private val selectionActions = MutableSharedFlow<Selection.Initial>(
        replay = 0, extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /**
     * Votes from submitVote are collected only inside the voting chain while a Ready state is
     * active. With replay 0, a vote emitted while nothing collects is dropped, not queued.
     */
    private val votes = MutableSharedFlow<VoteUiModel>(
        replay = 0, extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /**
     * Shared bus of ResultState values. The selection, polling and voting chains write to it, and
     * the UI, polling and voting collectors read it. Without replay, a collector sees only states
     * emitted after it subscribes; the ten buffered slots let slower collectors lag before their
     * oldest states are dropped.
     */
    private val uiState = MutableSharedFlow<ResultState>(
        replay = 0, extraBufferCapacity = 10, onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /**
     * The three uiState consumers are launched before the selection chain, which is the one that
     * produces states from view input.
     */
    override fun init() {
        collectUiFlow(uiState)
        collectPollingFlow(uiState)
        collectVotingFlow(uiState)
        collectSelectionFlow()
    }

    override fun onSelectionToggled(
        isChecked: Boolean,
        selection: SelectionModel,
        currentResult: ResultState.Ready?
    ) {
        // A checked toggle sorts by odds and an unchecked one by votes.
        val toggleEvent = if (isChecked) MatchListEvent.SortOrder.Odds else
            MatchListEvent.SortOrder.Votes

        selectionActions.tryEmit(
            Selection.Initial(toggleEvent, selection = selection, currentResult = currentResult)
        )
    }

    override fun onFilterSelected(
        filterId: String,
        selection: SelectionModel,
        currentResult: ResultState.Ready?
    ) {
        // Only the filter id "2" maps to the live tab; any other id, including unknown ones, falls
        // back to all matches.
        val tab = if (filterId == "2") MatchListEvent.Tab.Live else MatchListEvent.Tab.All
        selectionActions.tryEmit(Selection.Initial(tab, selection = selection, currentResult = currentResult))
    }

    override fun onDateSelected(date: String, selection: SelectionModel, currentResult: ResultState.Ready?) {
        selectionActions.tryEmit(
            Selection.Initial(MatchListEvent.Date(date), selection = selection,
            currentResult = currentResult)
        )
    }

    override fun onOfferSelected(offer: OfferUiModel, selection: SelectionModel) {
        val updatedSelection = selection.copy(offer = offer)
        // The selection is updated with the chosen offer on the view before any navigation, for
        // every navigation type including UNKNOWN.
        applyOnView { addSelection(updatedSelection) }
        when (offer.navigationType) {
            // Detail-type targets open the offer itself without tracking. The other three link
            // types are tracked as SELECT, and each opens offer.link through a different view
            // method.
            NavigationType.NAVIGATE_TO_DETAILS_EXTERNAL_WEBVIEW,
            NavigationType.NAVIGATE_TO_DETAILS_INTERNAL_WEBVIEW_WITH_SESSION,
            NavigationType.NAVIGATE_TO_DETAILS_INTERNAL_WEBVIEW -> applyOnView {
                openOffer(offer)
            }
            NavigationType.NAVIGATE_TO_INTERNAL_WEBVIEW_WITH_SESSION -> {
                trackOfferInteraction(offer, SportContentInteractionType.SELECT)
                applyOnView { openDeepLink(offer.link) }
            }
            NavigationType.NAVIGATE_TO_EXTERNAL_WEBVIEW -> {
                trackOfferInteraction(offer, SportContentInteractionType.SELECT)
                applyOnView { openWebPage(offer.link) }
            }
            NavigationType.NAVIGATE_TO_INTERNAL_WEBVIEW -> {
                trackOfferInteraction(offer, SportContentInteractionType.SELECT)
                applyOnView { openLink(offer.link) }
            }
            NavigationType.UNKNOWN -> Unit
        }
    }

    override fun onSelectionAction(
        selectionAction: MatchListEvent,
        selection: SelectionModel,
        currentResult: ResultState.Ready?
    ) {
        selectionActions.tryEmit(
            Selection.Initial(selectionAction, selection = selection, currentResult = currentResult)
        )
    }

    override fun onLeagueSelected(leagueId: String, leagueName: String) {
        usageEventInteractor.trackTournamentClosed(leagueName)
        applyOnView { openLeague(leagueId) }
    }

    override fun showMatchDetails(fixtureUuid: String, detailsUiModel: MatchDetailsUiModel) {
        usageEventInteractor.trackMatchDetails(SportContentSource.DEFAULT_WIDGET, detailsUiModel)
        applyOnView { openFixture(fixtureUuid) }
    }

    override fun onMatchClicked(match: ListItem.MatchItem.MatchWithOddsItem) {
        val bookieUrl = match.odds.redirectUrl
        // A null or blank redirect URL makes the click a no-op, with no tracking either.
        if (!bookieUrl.isNullOrBlank()) {
            trackBookieMatch(match.leagueName, match.detailsUiModel, match.odds.bookieName)
            applyOnView { openWebPage(bookieUrl) }
        }
    }

    override fun openMatchDetailsUrl(
        matchDetailsUrl: String?,
        matchDetailsUiModel: MatchDetailsUiModel
    ) {
        // A null or blank URL skips both the tracking and the navigation.
        if (!matchDetailsUrl.isNullOrBlank()) {
            usageEventInteractor.trackMatchDetailsSource(
                SportContentSource.DETAILED_VIEW,
                matchDetailsUiModel
            )
            applyOnView { openMatchEvent(matchDetailsUrl, matchDetailsUiModel.eventId) }
        }
    }

    override fun updateConfiguration(configurationState: SwitchState?) {
        // Only an ActiveOff state reaches handleRequiredAction; null and every other state are
        // ignored.
        configurationState.onActiveOff { requiredAction -> handleRequiredAction(requiredAction) }
    }

    override fun showOffer(offerUiModel: OfferUiModel?) {
        // Tracking runs before the null check, so a null offer is still recorded as a REDIRECT,
        // with an empty title.
        trackOfferInteraction(offerUiModel, SportContentInteractionType.REDIRECT)
        if (offerUiModel != null) {
            // Unlike onOfferSelected, only the three detail-type targets navigate here, each
            // through a different view method; every other type does nothing.
            when (offerUiModel.navigationType) {
                NavigationType.NAVIGATE_TO_DETAILS_EXTERNAL_WEBVIEW -> {
                    applyOnView {
                        openWebPage(offerUiModel.link)
                    }
                }

                NavigationType.NAVIGATE_TO_DETAILS_INTERNAL_WEBVIEW_WITH_SESSION -> {
                    applyOnView {
                        openDeepLink(offerUiModel.link)
                    }
                }

                NavigationType.NAVIGATE_TO_DETAILS_INTERNAL_WEBVIEW -> {
                    applyOnView {
                        openLink(offerUiModel.link)
                    }
                }

                else -> {}
            }
        }
    }

    override fun submitVote(
        fixtureUuid: String,
        voteOption: String,
        market: String,
        matchDetailsUiModel: MatchDetailsUiModel,
    ) {
        // The vote is only queued. collectVotingFlow submits it against the latest Ready state,
        // provided that chain is collecting votes at that moment.
        votes.tryEmit(VoteUiModel(fixtureUuid, voteOption, market, matchDetailsUiModel))
    }

    /**
     * Restarts league polling from each selection-origin or polling-origin state on uiState.
     * transformLatest cancels the running poll whenever a new matching state arrives, so a Loading
     * or Error from selection stops polling. Only a Ready starts a new pollLeagues collection from
     * that result. Only Ready values from the poll are re-published to uiState. Voting-origin
     * states are filtered out and leave the current poll running.
     */
    private fun collectPollingFlow(initialResultFlow: Flow<ResultState>) {
        launchCollect(
            initialResultFlow
                .filter { result ->
                    when (result) {
                        is ResultState.Error -> result.isSelectionOrPollingResult()
                        is ResultState.Loading -> result.isSelectionOrPollingEvent()
                        is ResultState.Ready -> result.isSelectionOrPollingLoaded()
                    }
                }
                .transformLatest { result ->
                    if (result is ResultState.Ready) {
                        leaguesPollingInteractor.pollLeagues(result).filterIsInstance<ResultState.Ready>().collect { leagues ->
                            emit(leagues)
                        }
                    }
                }
                .onEach { pollingResult ->
                    uiState.emit(pollingResult)
                }
                .retry { throwable ->
                    throwable.toErrorResult(FlowStage.POLLING)?.let { errorResult ->
                        uiState.emit(errorResult)
                    }
                    // Returning true always resubscribes to uiState after a failure. Because
                    // uiState does not replay, polling stays idle until the next matching state
                    // arrives.
                    true
                }
        )
    }

    /**
     * Keeps a vote collector bound to the latest selection-origin or voting-origin Ready state.
     * Each vote is submitted with that state as its base, and the returned state is published to
     * uiState. A newly arriving matching state restarts vote collection on top of it. Loading or
     * Error states end vote collection until the next Ready arrives.
     */
    private fun collectVotingFlow(initialFlow: Flow<ResultState>) {
        launchCollect(
            initialFlow
                .filter { result ->
                    when (result) {
                        is ResultState.Error -> result.isSelectionOrVotingResult()
                        is ResultState.Loading -> result.isSelectionOrVotingEvent()
                        is ResultState.Ready -> result.isSelectionOrVotingLoaded()
                    }
                }
                .transformLatest { result ->
                    if (result is ResultState.Ready) {
                        votes.collect { vote ->
                            emit(
                                submitVoteInteractor(
                                    vote.fixtureUuid, vote.voteOption, vote.market, SportContentSource.DEFAULT_WIDGET,
                                    vote.matchDetailsUiModel, result
                                )
                            )
                        }
                    }
                }
                .onEach { submitResult ->
                    uiState.emit(submitResult)
                }
                .retry { throwable ->
                    throwable.toErrorResult(FlowStage.VOTING)?.let { errorResult ->
                        uiState.emit(errorResult)
                    }
                    // As in polling, every failure leads to a resubscribe. The error state is
                    // posted first unless the failure was a cancellation.
                    true
                }
        )
    }

    /**
     * Turns each selection action into leagues. combineTransform pairs the latest action with the
     * latest offers, so a new offers emission re-runs the last action too; reduceSelection derives
     * the new selection from the action. transformLatest then cancels any unfinished load when a
     * newer one arrives.
     */
    private fun collectSelectionFlow() {
        launchCollect(
            selectionActions
                .combineTransform(getOffersFlowInteractor.observeOffers()) { selectionAction, offers ->
                    emit(
                        Selection.Processed(
                            selectionAction.selectionAction,
                            dashboardFlowMapper.reduceSelection(selectionAction.selectionAction, selectionAction.selection),
                            selectionAction.currentResult,
                            offers
                        )
                    )
                }
                .showInitialProgress()
                .transformLatest<Selection.Processed, ResultState> { selectionResult ->
                    emit(ResultState.Loading(FlowStage.SELECTION, selectionResult))
                    // The 750 ms wait acts as a debounce. For example, tapping two dates 300 ms
                    // apart cancels the first block during its delay, so only the second date
                    // loads leagues (at about 1050 ms), though both Loading states reach uiState.
                    delay(750L)
                    val currentState = selectionResult.currentResult
                    // While the required-action dialog is shown, the current leagues are kept instead of reloading
                    if (currentState != null &&
                        handleRequiredActionDialog(selectionResult.selection, currentState.leagues)
                    ) {
                        // This Ready reuses the previous event and leagues, so the new selection
                        // is not applied while the dialog case holds.
                        emit(ResultState.Ready(FlowStage.SELECTION, currentState.event, currentState.leagues))
                        return@transformLatest
                    }
                    // Fetching leagues and sending the selection event share one runCatching. A
                    // failure in handleResult therefore also becomes a SELECTION Error instead of
                    // a Ready.
                    runCatching {
                        val origin = FlowStage.SELECTION
                        val leagues = getLeaguesInteractor(selectionResult)
                        val readyResult = ResultState.Ready(origin, selectionResult, leagues)
                        sendSelectionEventInteractor.handleResult(readyResult)
                        readyResult
                    }.onSuccess { readyResult ->
                        emit(readyResult)
                    }.onFailure { throwable ->
                        throwable.toErrorResult(FlowStage.SELECTION)?.let { errorResult ->
                            emit(errorResult)
                        }
                    }
                }
                .hideInitialProgress()
                .onEach { selectionResult ->
                    uiState.emit(
                        when (selectionResult) {
                            is ResultState.Error, is ResultState.Loading -> selectionResult
                            is ResultState.Ready -> selectionResult.withSelectionFlags()
                        }
                    )
                }
                .retry { throwable ->
                    throwable.toErrorResult(FlowStage.SELECTION)?.let { errorResult ->
                        uiState.emit(errorResult)
                    }
                    // Failures outside the runCatching, such as in reduceSelection or the offers
                    // stream, land here. The chain then resubscribes, and because selectionActions
                    // does not replay, it waits for the next view action.
                    true
                }
        )
    }

    /**
     * Renders every uiState value. Loading and Ready push their selection to the view, and Ready
     * also shows the bet result. Every state, Error included, is then mapped by
     * dashboardFlowMapper and its content shown. A Success applies its configuration state, while
     * a mapped Error shows the empty state. Unlike the producing chains, this chain has no retry.
     */
    private fun collectUiFlow(initialResultFlow: Flow<ResultState>) {
        launchCollect(
            initialResultFlow
                .onEach { selectionResult ->
                    when (selectionResult) {
                        is ResultState.Loading -> applyOnView {
                            addSelection(selectionResult.event.selection)
                        }

                        is ResultState.Error -> Unit
                        is ResultState.Ready -> applyOnView {
                            addSelection(selectionResult.event.selection)
                            showBetResult(selectionResult)
                        }
                    }
                }
                .map { selectionResult -> dashboardFlowMapper.mapUiState(selectionResult) }
                .onEach { dashboardState ->
                    applyOnView {
                        showLeagueContent(dashboardState.content)
                    }
                    when (dashboardState) {
                        is DashboardUiState.Success ->
                            updateConfigurationState(dashboardState.configurationState)

                        is DashboardUiState.Error ->
                            applyOnView { showEmptyState() }
                    }
                }
        )
    }

    /**
     * Only an Initialize action shows the progress indicator; other actions pass through
     * untouched.
     */
    private fun Flow<Selection.Processed>.showInitialProgress(): Flow<Selection.Processed> =
        onEach { selectionResult ->
            when {
                selectionResult.selectionAction is MatchListEvent.Initialize ->
                    applyOnView { showProgress() }
            }
        }

    /**
     * Loading states keep the indicator. The first Ready or Error for an action hides it,
     * including the Ready that keeps the previous leagues in the dialog case.
     */
    private fun Flow<ResultState>.hideInitialProgress(): Flow<ResultState> =
        onEach { selectionResult ->
            when (selectionResult) {
                is ResultState.Ready -> applyOnView { hideProgress() }
                is ResultState.Error -> applyOnView { hideProgress() }
                is ResultState.Loading -> Unit
            }
        }

    /**
     * These six origin checks decide which states each consumer reacts to. Polling accepts
     * SELECTION and POLLING, and voting accepts SELECTION and VOTING, each for Error, Loading and
     * Ready.
     */
    private fun ResultState.Error.isSelectionOrVotingResult(): Boolean =
        origin == FlowStage.SELECTION || origin == FlowStage.VOTING

    private fun ResultState.Error.isSelectionOrPollingResult(): Boolean =
        origin == FlowStage.SELECTION || origin == FlowStage.POLLING

    private fun ResultState.Loading.isSelectionOrPollingEvent(): Boolean =
        origin == FlowStage.SELECTION || origin == FlowStage.POLLING

    private fun ResultState.Loading.isSelectionOrVotingEvent(): Boolean =
        origin == FlowStage.SELECTION || origin == FlowStage.VOTING

    private fun ResultState.Ready.isSelectionOrPollingLoaded(): Boolean =
        origin == FlowStage.SELECTION || origin == FlowStage.POLLING

    private fun ResultState.Ready.isSelectionOrVotingLoaded(): Boolean =
        origin == FlowStage.SELECTION || origin == FlowStage.VOTING

    /**
     * Disabled shows the empty state. Every other state hides the bottom sheet that
     * handleRequiredActionDialog may have shown.
     */
    private fun updateConfigurationState(configurationState: SwitchState) {
        when (configurationState) {
            SwitchState.Disabled -> applyOnView { showEmptyState() }
            is SwitchState.Enabled, is SwitchState.ActiveOff, is SwitchState.SwitchOff ->
                applyOnView { hideBottomSheet() }
        }
    }

    private fun handleLoadError(throwable: Throwable) {
        if (throwable.isSessionError()) {
            handleError(throwable)
        } else {
            applyOnView { showGeneralError() }
        }
    }

    private fun SwitchState?.onActiveOff(action: (RequiredAction) -> Unit) {
        val activeOff = this as? SwitchState.ActiveOff
        if (activeOff != null) {
            action(activeOff.requiredAction)
        }
    }

    /**
     * Only an ODDS_SETTINGS reason dismisses the dialog; GAMBLING_BLOCK and UNKNOWN do nothing.
     */
    private fun handleRequiredAction(requiredAction: RequiredAction) =
        when (requiredAction.reason) {
            RequiredActionReason.ODDS_SETTINGS -> applyOnView { dismissDialog() }
            RequiredActionReason.GAMBLING_BLOCK, RequiredActionReason.UNKNOWN -> Unit
        }

    /**
     * Derives the odds toggle flags from the loaded configuration. Enabled makes the toggle
     * visible and enabled, Disabled hides it, and SwitchOff or ActiveOff show it but not enabled.
     * The selection date is also replaced by the date the leagues carry.
     */
    private fun ResultState.Ready.withSelectionFlags(): ResultState.Ready {
        val oddsEnabledState = when (leagues.configurationState) {
            is SwitchState.Enabled -> true
            is SwitchState.Disabled, is SwitchState.ActiveOff, is SwitchState.SwitchOff -> false
        }
        val oddsToggleVisible = when (leagues.configurationState) {
            is SwitchState.Enabled -> true
            is SwitchState.Disabled -> false
            is SwitchState.SwitchOff, is SwitchState.ActiveOff -> true
        }
        return copy(
            event = event.copy(
                selection = event.selection.copy(
                    isOddsVisible = oddsToggleVisible,
                    isOddsEnabled = oddsEnabledState,
                    date = leagues.date
                )
            )
        )
    }

    /**
     * Maps a failure to an Error state for the given stage. A CancellationException yields null,
     * so cancelled work posts no error. A session error is also handed to handleError and still
     * yields an Error. For example, a session failure during polling calls handleError and returns
     * Error(POLLING, it).
     */
    private fun Throwable.toErrorResult(sentBy: FlowStage): ResultState.Error? {
        val error = takeIf { isNotCancellation }?.let {
            ResultState.Error(
                origin = sentBy,
                throwable = it
            )
        }
        if (isSessionError()) {
            handleError(this)
        }
        return error
    }

    private val Throwable.isNotCancellation get() = this !is CancellationException

    /**
     * Decides whether a selection should keep the current leagues instead of reloading, and
     * applies only when the new selection has odds enabled. Enabled and SwitchOff allow the
     * reload, and Disabled blocks it without a sheet. ActiveOff blocks it after showing a bottom
     * sheet and tracking the toggle. For ActiveOff, an ODDS_SETTINGS reason maps the whole
     * required action, and any other reason maps only its message.
     */
    private fun handleRequiredActionDialog(
        selection: SelectionModel,
        leagueUiModel: Leagues
    ): Boolean {
        if (!selection.isOddsEnabled) {
            return false
        }
        return when (val configurationState = leagueUiModel.configurationState) {
            is SwitchState.Enabled -> false
            is SwitchState.SwitchOff -> false
            is SwitchState.Disabled -> true
            is SwitchState.ActiveOff -> {
                val message = if (configurationState.requiredAction.reason ==
                    RequiredActionReason.ODDS_SETTINGS
                ) {
                    bottomSheetUiMapper.mapRequiredAction(configurationState.requiredAction)
                } else {
                    bottomSheetUiMapper.mapRequiredActionMessage(configurationState.requiredAction.message)
                }
                applyOnView { showBottomSheet(message) }
                usageEventInteractor.trackDashboardToggle(true, false)
                true
            }
        }
    }

    /**
     * Tracks a bookie click only when a bookie name is present; onMatchClicked opens the page
     * either way.
     */
    private fun trackBookieMatch(
        leagueName: String,
        matchDetails: MatchDetailsUiModel,
        bookieName: String?,
    ) {
        if (!bookieName.isNullOrBlank()) {
            usageEventInteractor.trackBookieMatch(bookieName, leagueName, matchDetails)
        }
    }

    /**
     * Every offer interaction is reported with the DETAILED_VIEW source, and a missing offer or
     * title is sent as an empty string.
     */
    private fun trackOfferInteraction(offerUiModel: OfferUiModel?, action: SportContentInteractionType) {
        usageEventInteractor.trackMerchantOfferInteraction(
            offerUiModel?.title ?: "",
            action,
            SportContentSource.DETAILED_VIEW
        )
    }

    /**
     * Collects the flow inside a coroutine from launchCoroutine. All effects live in the
     * operators, so the collected values are discarded.
     */
    private fun launchCollect(flow: Flow<*>) = launchCoroutine { flow.collect() }

    companion object
}
