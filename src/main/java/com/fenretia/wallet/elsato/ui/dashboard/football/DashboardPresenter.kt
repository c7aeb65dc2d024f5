package com.fenretia.wallet.elsato.ui.dashboard.football

import android.util.Log
import android.view.View
import com.fenretia.wallet.business.events.model.SportContentSource
import app.elsato.interactor.SubmitVoteInteractor
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.transform
import mapper.DashboardFlowMapper
import app.matchlist.model.FlowStage
import app.matchlist.model.ResultState
import app.match.state.MatchListState
import app.offers.VoteUiModel

internal class DashboardPresenter(
    private val dependencies: DashboardPresenterDependencies
) : DefaultMenuView.MenuDataProvider {
    /**
     * No replay or buffer, so a vote emitted while no voting phase is collecting is dropped rather
     * than queued.
     */
    private val votes = MutableSharedFlow<VoteUiModel>()

    private val dashboardFlowMapper = DashboardFlowMapper()
    private val leaguesPollingInteractor = dependencies.leaguesPollingInteractorFactory.create()
    private val submitVoteInteractor = dependencies.submitVoteInteractorFactory.create()

    var bottomLineComponent: View? = null
        set(value) {
            field = value
            // Visibility is applied as soon as the view is attached, so it never waits for data.
            value?.let { toggleTrophyView(it) }
        }

    override suspend fun provide(): List<CompetitionUiModel> {
        return dependencies.getMenuContentInteractorFactory.create().getCompetitions()
    }

    suspend fun initialFlow(initialChooserData: List<CompetitionUiModel>?): Flow<MatchListState> {
        // A null from the chooser data, or no chooser data at all, falls back to the default
        // competition path.
        val urlPathToSelect = initialChooserData?.getUrlPathToSelect()
            ?: dependencies.getDefaultPathForSelectedCompetitionInteractorFactory.create().default()

        val selectEventInteractor = dependencies.selectEventInteractorFactory.create()
        val selectedEventFlow = selectEventInteractor.getEventStream(urlPathToSelect)

        val selectedLeaguesForTheEventFlow = dependencies.getSelectedLeagueForEventStreamInteractorFactory.create()
            .invoke(selectedEventFlow.map { it?.event })

        // flatMapLatest drops the vote lookup for the previous event once a new event is selected.
        val userVotesForEventFlow = selectedEventFlow.flatMapLatest { eventSelectionUiModel ->
            dependencies.getUserVotesForEventInteractorFactory.create()
                .invoke(eventSelectionUiModel?.event)
        }

        // combine emits only after both the event and its leagues have produced a value.
        val selectFlow = combine(
            selectedEventFlow,
            selectedLeaguesForTheEventFlow
        ) { eventSelection, legSelection ->
            ResultState.Loading(
                event = eventSelection?.copy(leagues = legSelection),
                origin = FlowStage.SELECTION
            )
        }

        // Every new user-votes value restarts the mapping, so the latest votes are always merged
        // into the current selection. Identical states are then suppressed.
        val combinedSelectFlow = userVotesForEventFlow
            .flatMapLatest { eventUserVotes ->
                selectFlow.map {
                    it.copy(
                        event = it.event?.copy(
                            userVotes = eventUserVotes
                        )
                    )
                }
            }.distinctUntilChanged()

        val result = count.incrementAndGet()
        // catch covers only upstream failures. After the Error state is emitted the selection
        // stream ends.
        val eventWithOdds = combinedSelectFlow.catch { e ->
            Log.e("SampleApp", "ERROR 1 $e")
            Log.e("SampleApp", "HANDLER 1")
            handleLoadErrorOf(e)
            emit(ResultState.Error(origin = FlowStage.SELECTION))
        }.distinctUntilChanged().share(DEFAULT_POLLING_INTERVAL_MS).also {
            if (result == 2) {
                Log.e("SampleApp", "0 SUBSCRIBED to Polling flow!")
            } else {
                Log.e("SampleApp", "0 attempted to SUBSCRIBE to Polling flow!")
            }
        }

        // Polling, voting and the UI all read the same eventWithOdds stream.
        val pollingFlow = collectPollingFlow(eventWithOdds)

        val votingFlow = collectVotingFlow(eventWithOdds)

        return collectUiFlow(
            merge(
                pollingFlow,
                votingFlow,
                eventWithOdds
            )
        )
    }

    /**
     * Loading and Error states that pass the phase check are kept on purpose. Through
     * flatMapLatest they cancel any running poll.
     */
    private fun collectPollingFlow(eventWithOdds: Flow<ResultState>): Flow<ResultState> =
        eventWithOdds
            .filter {
                when (it) {
                    is ResultState.Loading -> isPollingPhaseLoading(it)
                    is ResultState.Error -> isPollingPhaseError(it)
                    is ResultState.Ready -> isPollingPhaseReady(it)
                }
            }
            .distinctUntilChanged()
            .flatMapLatest {
                when (it) {
                    is ResultState.Loading,
                    is ResultState.Error -> emptyFlow()
                    is ResultState.Ready -> {
                        leaguesPollingInteractor(it)
                    }
                }
            }

    /**
     * Loading and Error states that pass the phase check stop vote handling, the same way they
     * stop polling.
     */
    private fun collectVotingFlow(eventWithOdds: Flow<ResultState>): Flow<ResultState> =
        eventWithOdds
            .filter {
                when (it) {
                    is ResultState.Loading -> isVotingPhaseLoading(it)
                    is ResultState.Error -> isVotingPhaseError(it)
                    is ResultState.Ready -> isVotingPhaseReady(it)
                }
            }
            .distinctUntilChanged()
            .flatMapLatest {
                when (it) {
                    is ResultState.Loading,
                    is ResultState.Error -> emptyFlow()
                    is ResultState.Ready -> {
                        // Holds the latest successfully voted state between submitted votes
                        var currentSelected: ResultState.Ready = it
                        // Each vote emits a voting Loading state, then the resulting state. A new
                        // Ready state restarts this block with a fresh currentSelected and cancels
                        // a vote still in flight.
                        votes.transform<VoteUiModel, ResultState> { vote ->
                            emit(ResultState.Loading(origin = FlowStage.VOTING, event = currentSelected.event))
                            runCatching {
                                submitVoteInteractor.submitVote(
                                    fixtureUuid = vote.fixtureUuid,
                                    fixtureVotesUuid = vote.voteOption,
                                    marketId = vote.market,
                                    place = SportContentSource.DETAILED_VIEW,
                                    matchDetailsUiModel = vote.matchDetailsUiModel,
                                    event = currentSelected
                                )
                            }.onSuccess { votedState ->
                                currentSelected = votedState
                            }.onFailure { error ->
                                handleLoadErrorOf(error)
                            }
                            // On failure this re-emits the last successful state, so the UI leaves
                            // the loading state without losing data.
                            emit(currentSelected.copy(origin = FlowStage.VOTING))
                        }
                    }
                }
            }

    /**
     * Only selection-stage Loading and Error states reach the UI. Voting or polling Loading states
     * map to null and are skipped, so the UI keeps showing the last content.
     */
    private fun collectUiFlow(resultFlow: Flow<ResultState>): Flow<MatchListState> =
        resultFlow.mapNotNull {
            when (it) {
                is ResultState.Loading -> {
                    if (it.origin == FlowStage.SELECTION) {
                        // Until leagues are known for the selection, nothing is emitted.
                        it.event.selection?.leagues?.let { leagues ->
                            dashboardFlowMapper.mapEventWithLeagues(
                                it.event,
                                leagues
                            )
                        }
                    } else {
                        null
                    }
                }
                is ResultState.Error -> {
                    if (it.origin == FlowStage.SELECTION) {
                        dashboardFlowMapper.mapLeagueContent()
                    } else {
                        null
                    }
                }
                is ResultState.Ready -> {
                    dashboardFlowMapper.mapEventWithLeagues(
                        it.event,
                        it.leagues
                    )
                }
            }
        }

    private fun toggleTrophyView(component: View) {
        if (sport != Sport.FOOTBALL) {
            component.gone()
        } else {
            component.visible()
        }
    }

    data class DashboardPresenterDependencies(
        val getMenuContentInteractorFactory: DisposableFactory<GetMenuContentInteractor>,
        val getDefaultPathForSelectedCompetitionInteractorFactory: DisposableFactory<GetDefaultPathForSelectedCompetitionInteractor>,
        val selectEventInteractorFactory: DisposableFactory<SelectEventInteractor>,
        val getSelectedLeagueForEventStreamInteractorFactory: DisposableFactory<GetSelectedLeagueForEventStreamInteractor>,
        val leaguesPollingInteractorFactory: DisposableFactory<LeaguesPollingInteractor>,
        val submitVoteInteractorFactory: DisposableFactory<SubmitVoteInteractor>,
        val getUserVotesForEventInteractorFactory: DisposableFactory<GetUserVotesForEventInteractor>,
    )

    companion object {
        /**
         * 10_000 ms means a 10 second polling interval.
         */
        const val DEFAULT_POLLING_INTERVAL_MS = 10_000L
        private val count = AtomicInteger(0)
    }
}
