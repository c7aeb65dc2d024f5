/*
 * Runs a paged votes-history screen through three shared flows. View requests such as showState,
 * filter picks and retry go into stateFlow. collectStateToResultFlow turns NotInitialized into a
 * loaded result, passes every result to the view and republishes it on resultFlow. Two consumers
 * read resultFlow: one swaps the paging source for the selected filters, and one joins the result
 * with the latest load state to build headers and footers. The flows keep no replay, so init must
 * subscribe them before any request is emitted, or that request is lost.
 */
package app.hilt.fragments

import androidx.paging.LoadState
import androidx.paging.PagingData
import app.betting.SportType
import app.betting.VotesHistoryParametersNew
import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.business.events.model.SportContentSource
import com.fenretia.wallet.elsato.domain.interactor.ElsaToUsageEventInteractor
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transformLatest
import app.matchdetails.MatchDetailsUiModel
import app.matches.isSessionError
import prirevik.JalraTraContentMapper
import app.predictions.ui.FilterTypeParser
import app.auth3.ModelProvider as PresenterFacade
import elsato.ElsaToRepository
import app.ui.state.MessageAction
import app.ui.state.JalraTraPagingState
import app.ui.state.ViewState
import app.ui.state.VotesResult

class JalraTraNewPresenter(
    elsaToRepository: ElsaToRepository,
    private val jalraTraContentMapper: JalraTraContentMapper,
    private val usageEventInteractor: ElsaToUsageEventInteractor,
    private val votesFilterTypeMapper: FilterTypeParser,
    presenterFacade: PresenterFacade
) : BasePresenter<FixturesListView>(presenterFacade), JalraTraNewContract {
    private val sportsRepository = elsaToRepository

    /**
     * Takes requests from the view. With no replay and a one-slot buffer that drops the oldest
     * value, tryEmit always succeeds, but a request the collector has not taken yet is replaced by
     * a newer one.
     */
    private val stateFlow = MutableSharedFlow<VotesResult>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /**
     * Holds the processed results, read by both the paging pipeline and the header pipeline.
     */
    private val resultFlow = MutableSharedFlow<VotesResult>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /**
     * Holds the latest paging load state and item count, which come from showLoadState and are
     * reset on each new result.
     */
    private val loadStateFlow = MutableSharedFlow<JalraTraPagingState>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /**
     * Starts the three pipelines; a value emitted on a shared flow before its pipeline has
     * subscribed is not delivered.
     */
    override fun init() {
        collectStateToResultFlow(flow = stateFlow)
        collectResultToPagingFlow(flow = resultFlow)
        collectHeadersAndFooters()
    }

    private fun collectStateToResultFlow(flow: Flow<VotesResult>) {
        // transformLatest cancels the running block when a new state arrives, so a slow
        // loadInitialState for an older retry is abandoned and its result is never emitted.
        flow.transformLatest { state ->
            when (state) {
                is VotesResult.NotInitialized -> {
                    // NotInitialized is forwarded first, so the view and the paging pipeline see
                    // it, with empty paging data, before loading starts.
                    emit(state)
                    emit(loadInitialState())
                }

                is VotesResult.Loaded.Success,
                is VotesResult.Loaded.Error -> emit(state)
            }
        }
            .onEach { state ->
                applyOnView { setState(state) }
                // Every error is shown through setState, but only session errors also reach
                // onError.
                if (state is VotesResult.Loaded.Error) {
                    handleError(state.t)
                }
                // The load state is reset before the result is published, so combine first
                // rebuilds headers from the previous result with Loading and 0 items, then from
                // the new result.
                loadStateFlow.emit(JalraTraPagingState(LoadState.Loading, 0))
                resultFlow.emit(state)
            }
            .collectInPresenterScope()
    }

    private fun handleError(t: Throwable) {
        if (t.isSessionError()) {
            onError(t)
        }
    }

    private fun collectResultToPagingFlow(flow: Flow<VotesResult>) {
        // flatMapLatest drops the previous history flow on each new result, so paging for an old
        // filter stops when the filter changes.
        flow.flatMapLatest { state ->
            when (state) {
                is VotesResult.NotInitialized,
                is VotesResult.Loaded.Error -> flowOf(PagingData.empty<ViewState.Match>())
                is VotesResult.Loaded.Success -> getHistoryFlow(state = state)
            }
        }.onEach { data ->
            applyOnView { submitContent(data) }
        }.collectInPresenterScope()
    }

    private fun collectHeadersAndFooters() {
        // Emits only after both flows have produced a value, then again on every new value from
        // either flow.
        combine(resultFlow, loadStateFlow) { state, loadState ->
            jalraTraContentMapper.mapUiState(
                state,
                loadState
            ) to jalraTraContentMapper.buildStatusItems(state)
        }
            .onEach { (uiState, statusItems) ->
                applyOnView { setHeadersAndFooters(uiState, statusItems) }
            }
            .collectInPresenterScope()
    }

    private fun getHistoryFlow(state: VotesResult.Loaded.Success): Flow<PagingData<ViewState.Match>> {
        return state.run {
            // Without a selected market and prediction filter there is no history to page.
            val selectedMarketId = filters.marketFilters.firstOrNull { it.isSelected }?.id
                ?: return flowOf(PagingData.empty())
            val selectedPredictionId = filters.predictionFilters.firstOrNull { it.isSelected }?.id
                ?: return flowOf(PagingData.empty())
            val operator = SportType.SOCCER
            // The history query always starts at StartPage and requests PageSize items; each
            // PagingData emitted is mapped to view content.
            sportsRepository.getFilteredVotesHistory(
                VotesHistoryParametersNew(
                    StartPage,
                    PageSize,
                    selectedMarketId,
                    selectedPredictionId,
                    operator
                )
            ).map {
                jalraTraContentMapper.mapPagingToContent(
                    pagingData = it
                )
            }
        }
    }

    /**
     * Statistics and filters load in parallel inside coroutineScope. A failure while getting
     * filters cancels the scope and is caught below as Error, while a failure in statistics
     * becomes null.
     */
    private suspend fun loadInitialState(): VotesResult.Loaded {
        return try {
            coroutineScope {
                // Statistics are optional: a failure there only leaves them null.
                val statistics = async {
                    runCatching {
                        sportsRepository.getVotesHistoryStatistics(
                            sportType = SportType.SOCCER
                        )
                    }.getOrNull()
                }
                val filters = async { sportsRepository.getVotesHistoryFilters() }
                val votesStatistics = statistics.await()
                val votesFilters = filters.await()
                // When no prediction filter is selected, the id is null and parse receives null.
                val predictionType = votesFilters.predictionFilters
                    .firstOrNull { it.isSelected }?.id.let {
                        votesFilterTypeMapper.parse(it)
                    }
                // When no market is selected, the id becomes an empty string.
                val marketId = votesFilters.marketFilters.firstOrNull { it.isSelected }?.id.orEmpty()
                // Tracking runs before Success is built, so an exception thrown here turns the
                // whole load into Error.
                usageEventInteractor.trackPredictionMarketFilter(
                    predictionFilter = predictionType,
                    marketFilter = marketId
                )
                VotesResult.Loaded.Success(votesStatistics, votesFilters)
            }
        } catch (t: Throwable) {
            VotesResult.Loaded.Error(t)
        }
    }

    override fun showMessageButton(messageButton: MessageAction) {
        when (messageButton) {
            MessageAction.TRY_AGAIN -> {
                // A retry goes back through the NotInitialized path, which forwards the empty
                // state and then loads the data again.
                stateFlow.tryEmit(VotesResult.NotInitialized)
            }

            MessageAction.VOTE_NOW -> {
                applyOnView { showVoteNow() }
            }
        }
    }

    override fun showState(state: VotesResult) {
        stateFlow.tryEmit(state)
    }

    /**
     * Selects exactly the prediction filter whose id matches and clears all the others. With A
     * selected and filterId B, the result is A false and B true. If no id matches, none stay
     * selected and getHistoryFlow returns empty paging.
     */
    override fun showFilterApplied(state: VotesResult, filterId: String) {
        when (state) {
            is VotesResult.NotInitialized,
            is VotesResult.Loaded.Error -> Unit

            is VotesResult.Loaded.Success -> {
                trackFilterUsage(state = state, filterId = filterId)
                with(state.filters) {
                    val updatedPredictionsList = predictionFilters
                        .map { filter ->
                            if (filter.id == filterId) {
                                filter.copy(
                                    isSelected = true
                                )
                            } else filter.copy(isSelected = false)
                        }
                    // The updated Success goes back through stateFlow, which forwards it unchanged
                    // and so triggers a new history flow.
                    stateFlow.tryEmit(
                        state.copy(
                            filters = state.filters.copy(predictionFilters = updatedPredictionsList)
                        )
                    )
                }
            }
        }
    }

    /**
     * Works like showFilterApplied, but on the market filters.
     */
    override fun showFilterChange(state: VotesResult, filterId: String) {
        when (state) {
            is VotesResult.NotInitialized,
            is VotesResult.Loaded.Error -> Unit

            is VotesResult.Loaded.Success -> {
                trackFilterUsage(state = state, filterId = filterId)
                with(state.filters) {
                    val updatedMarketsList = marketFilters
                        .map { filter ->
                            if (filter.id == filterId) {
                                filter.copy(
                                    isSelected = true
                                )
                            } else filter.copy(isSelected = false)
                        }
                    stateFlow.tryEmit(
                        state.copy(
                            filters = state.filters.copy(marketFilters = updatedMarketsList)
                        )
                    )
                }
            }
        }
    }

    override fun showFixtureDetails(
        fixtureId: String,
        state: VotesResult,
        matchDetailsUiModel: MatchDetailsUiModel
    ) {
        // The event is tracked before the fixture opens.
        usageEventInteractor.trackMatchDetails(
            source = SportContentSource.DETAILED_VIEW,
            detailsUiModel = matchDetailsUiModel
        )
        applyOnView {
            openFixture(fixtureId)
        }
    }

    /**
     * Looks up filterId in both filter lists and reports an empty string for a list that lacks it.
     * If "m1" is only a market, currentOutcome is "" and currentMarket is "m1". The method runs
     * before the selection changes.
     */
    private fun trackFilterUsage(state: VotesResult.Loaded.Success, filterId: String) {
        val predictionTypeId =
            state.filters.predictionFilters.firstOrNull { it.id == filterId }?.id.orEmpty()
        val marketId =
            state.filters.marketFilters.firstOrNull { it.id == filterId }?.id.orEmpty()
        usageEventInteractor.trackOutcomeFilter(
            selectedFilter = filterId,
            currentOutcome = predictionTypeId,
            currentMarket = marketId
        )
    }

    override fun showMatchDetails(
        matchUrl: String,
        matchDetailsUiModel: MatchDetailsUiModel
    ) {
        // Only the eventId is taken from the model.
        applyOnView { openMatch(matchUrl, matchDetailsUiModel.eventId) }
    }

    override fun showLoadState(loadState: LoadState, itemsCount: Int) {
        // Called by the view as paging progresses; the value feeds the combine in
        // collectHeadersAndFooters.
        loadStateFlow.tryEmit(JalraTraPagingState(loadState, itemsCount))
    }

    private companion object {
        const val PageSize = 25
        /**
         * Page numbering begins at 1.
         */
        const val StartPage = 1
    }
}
