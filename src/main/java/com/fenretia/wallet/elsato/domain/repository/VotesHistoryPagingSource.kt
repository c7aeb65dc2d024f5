/*
 * Loads vote history for the Paging library one page at a time. load merges the requested page
 * into the stored parameters, maps them to query parameters, fetches from the content service and
 * maps the response into a single VotesHistoryItem, which buildPage wraps as a page. The
 * parameters are kept in a var and rewritten after the first mapping, so the first-load flag
 * reaches only the first request this instance makes.
 */
package com.fenretia.wallet.elsato.domain.repository

import androidx.annotation.VisibleForTesting
import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.fenretia.wallet.elsato.data.network.mapper.VotesHistoryResponseMapper
import contentservice.SportsContentService
import pagination.PagingHelper
import querymapper.VotesHistoryQueryParametersMapper
import sportsmodel.VotesHistoryItem
import app.betting.VotesHistoryParameters
class VotesHistoryPagingSource(
    private val sportsContentService: SportsContentService,
    private val votesHistoryResponseMapper: VotesHistoryResponseMapper,
    private val votesHistoryQueryParametersMapper: VotesHistoryQueryParametersMapper,
    private var votesHistoryParameters: VotesHistoryParameters
) : PagingSource<Int, VotesHistoryItem>() {

    /**
     * Uses the page closest to the anchor, taking its prevKey plus one or else its nextKey minus
     * one; for example, prevKey 2 gives 3. A null anchor returns null, so the refresh key is null
     * and load falls back to FIRST_PAGE.
     */
    override fun getRefreshKey(state: PagingState<Int, VotesHistoryItem>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }

    override suspend fun load(
        params: LoadParams<Int>
    ): LoadResult<Int, VotesHistoryItem> {
        val page = params.key ?: FIRST_PAGE
        return try {
            val queryParameters = votesHistoryQueryParametersMapper.map(votesHistoryParameters.copy(page = page))
            // The flag is only sent with the first request
            votesHistoryParameters = votesHistoryParameters.copy(isFirstLoad = false)
            sportsContentService.fetchVotesHistory(queryParameters).let { response ->
                buildPage(item = votesHistoryResponseMapper.mapHistory(response, page), page = page)
            }
        } catch (exception: Exception) {
            // Any exception from mapping, fetching or building the page is returned as an error
            // result instead of being thrown.
            LoadResult.Error(exception)
        }
    }

    /**
     * Every page holds exactly one item. prevKey is null on the first page and otherwise page
     * minus one, so page 3 gives 2. PagingHelper derives nextKey from the page and the item's
     * total pages.
     */
    private fun buildPage(item: VotesHistoryItem, page: Int): LoadResult<Int, VotesHistoryItem> =
        LoadResult.Page(data = listOf(item),
            prevKey = if (page == FIRST_PAGE) null else page - 1,
            nextKey = PagingHelper.nextKey(page, item.totalPages)
        )

    companion object {
        @VisibleForTesting
        const val FIRST_PAGE = 1
    }
}
