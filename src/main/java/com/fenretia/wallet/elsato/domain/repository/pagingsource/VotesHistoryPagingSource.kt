/*
 * Pages vote history from the sports data API in the same way, but here the stored parameters can
 * change. Once a load has built its query, withFilters is cleared, so each later load, refreshes
 * included, is sent without filters. Each call maps the response into a single VotesHistory.
 * toPage then wraps it as a one-item page and lets nextPageNumber decide the next key. Exceptions
 * are caught and returned as LoadResult.Error.
 */
package com.fenretia.wallet.elsato.domain.repository.pagingsource

import androidx.annotation.VisibleForTesting
import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.fenretia.wallet.elsato.data.network.mapper.dashboard.VotesHistoryResponseMapper
import app.sports.mapping.VotesHistoryQueryMapper
import app.betting.VotesHistory
import app.betting.VotesHistoryParameters
import app.paging.nextPageNumber
import elsato.api.SportsDataApi

class VotesHistoryPagingSource(
    private val sportsContentService: SportsDataApi,
    private val votesHistoryResponseMapper: VotesHistoryResponseMapper,
    private val votesHistoryQueryParametersMapper: VotesHistoryQueryMapper,
    private var votesHistoryParameters: VotesHistoryParameters
) : PagingSource<Int, VotesHistory>() {

    /**
     * Page 1 gets no prevKey, so backward paging ends there; key 3, for example, gives prevKey 2.
     * The next key comes from nextPageNumber, using the current key and the hasMoreMatches flag.
     */
    private fun toPage(
        votesHistory: VotesHistory,
        key: Int
    ): LoadResult<Int, VotesHistory> {
        return LoadResult.Page(
            data = listOf(votesHistory),
            prevKey = if (key == 1) null else key - 1,
            nextKey = nextPageNumber(key, votesHistory.hasMoreMatches)
        )
    }

    override fun getRefreshKey(state: PagingState<Int, VotesHistory>): Int? {
        // Uses the same rule: prevKey plus one, or nextKey minus one on the first page, and null
        // with no anchor.
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1) ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(
                1
            )
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, VotesHistory> {
        val page = params.key ?: 1
        return try {
            // The query uses the withFilters value as it stands before the reset below, so this
            // load still sends whatever filter setting the parameters held.
            val params = votesHistoryQueryParametersMapper.toVotesQueryMap(
                votesHistoryParameters.copy(
                    page = page,
                )
            )
            // Later loads are requested without filters
            votesHistoryParameters = votesHistoryParameters.copy(withFilters = false)
            val callResponse = sportsContentService.getVotesHistory(
                queryParamOptions = params
            )
            // The page number goes to the mapper together with the response.
            val history = votesHistoryResponseMapper.mapHistory(callResponse, page)
            toPage(history, page)
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

    companion object {
        @VisibleForTesting
        const val FIRST_PAGE = 1
    }
}
