/*
 * Turns a votes result and paging state into the view-state list for the votes screen, and maps
 * paged vote history into match rows. mapUiState picks the items by result: a full skeleton before
 * initialization, a try-again message between list markers on error, or headers, filters and a
 * load-state section on success. buildStatusItems adds the closing ListEnd only on success.
 * mapPagingToContent flattens history entries into one row per match.
 */
package prirevik

import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.flatMap
import app.betting.VotesHistoryNew
import com.fenretia.wallet.elsato.ui.dashboard.myvotesnew.mapper.JalraTraMessageMapper
import app.predictions.ui.LevelHeaderUiMapper as ContentStatisticsUiModelMapper
import app.predictions.ui.MatchPredictionUiMapper as MatchPredictionUiModelMapper
import app.predictions.ui.FilterUiMapper as VotesFiltersUiMapper
import app.ui.state.JalraTraPagingState
import app.ui.state.ViewState
import app.ui.state.VotesResult

class JalraTraContentMapper(
    private val statisticsUiModelMapper: ContentStatisticsUiModelMapper,
    private val votesFiltersUiMapper: VotesFiltersUiMapper,
    private val jalraTraMessageMapper: JalraTraMessageMapper,
    private val matchPredictionUiModelMapper: MatchPredictionUiModelMapper,
) {

    private fun buildInitialItems(): List<ViewState> = listOf(
        ViewState.ListStart,
        jalraTraMessageMapper.getTryAgainMessage(),
        ViewState.ListEnd
    )

    private fun buildEmptyItems(): List<ViewState> = listOf(ViewState.FullSkeleton)

    /**
     * Opens a list with ListStart but does not close it; buildStatusItems supplies the matching
     * ListEnd for the success case.
     */
    private fun buildContentItems(
        state: VotesResult.Loaded.Success,
        pagingState: JalraTraPagingState,
    ) = mutableListOf<ViewState>().apply {
        // The statistic row is added only when the mapper returns a non-null configuration.
        statisticsUiModelMapper.toLevelHeaderConfiguration(state.votesStatistics)?.let {
            add(ViewState.Statistic(it))
        }
        add(ViewState.MarketsHeader)
        add(ViewState.Markets(votesFiltersUiMapper.toInitialFilterModels(state.filters.marketFilters)))
        add(ViewState.ListStart)
        add(ViewState.PredictionsHeader)
        add(ViewState.Predictions(votesFiltersUiMapper.toInitialFilterModels(state.filters.predictionFilters)))
        // NotLoading with zero items adds a message chosen by the selected prediction filter.
        // NotLoading with items adds nothing, leaving the matches to the paged rows. Loading adds
        // a history skeleton, and Error adds a try-again message.
        when (val loadState = pagingState.loadState) {
            is LoadState.NotLoading -> {
                if (pagingState.itemsCount == 0) {
                    // Uses the first selected prediction filter; with none selected, the id falls
                    // back to an empty string.
                    add(jalraTraMessageMapper.getMessageForFilter(state.filters.predictionFilters.firstOrNull { it.isSelected }?.id.orEmpty()))
                }
            }

            is LoadState.Loading -> {
                add(ViewState.HistorySkeleton)
            }

            is LoadState.Error -> {
                add(jalraTraMessageMapper.getTryAgainMessage())
            }
        }
    }

    /**
     * Each history entry yields one Match per element of its matches, all sharing the entry's
     * matchUrl. An entry with no matches contributes no rows.
     */
    fun mapPagingToContent(pagingData: PagingData<VotesHistoryNew>): PagingData<ViewState.Match> =
        pagingData.flatMap { it.matches.map { votesMatchHistoryNew ->
            ViewState.Match(votesMatchHistoryNew.votingMarket, it.matchUrl, matchPredictionUiModelMapper.toPredictionWithResultUi(votesMatchHistoryNew))
        } }

    /**
     * Returns ListEnd only for Success, closing the list that buildContentItems opened. The error
     * items already carry their own ListEnd.
     */
    fun buildStatusItems(state: VotesResult): List<ViewState> {
        when (state) {
            is VotesResult.NotInitialized -> {
                return emptyList()
            }

            is VotesResult.Loaded.Error -> {
                return emptyList()
            }

            is VotesResult.Loaded.Success -> {
                return listOf(ViewState.ListEnd)
            }
        }
    }

    fun mapUiState(
        state: VotesResult,
        pagingState: JalraTraPagingState,
    ): List<ViewState> {
        return when (state) {
            is VotesResult.NotInitialized -> {
                buildEmptyItems()
            }

            is VotesResult.Loaded.Error -> {
                buildInitialItems()
            }

            is VotesResult.Loaded.Success -> {
                buildContentItems(state, pagingState)
            }
        }
    }
}
