/*
 * Loads vote history from the sports data API one page at a time for the Paging library. Each load
 * copies the stored parameters with the requested page number, turns them into a query map and
 * calls getVotesHistoryMatches. The response is then mapped into a single VotesHistoryNew, which
 * becomes the page's only item. Keys are 1-based page numbers, and any exception is returned as
 * LoadResult.Error instead of being thrown.
 */
package com.fenretia.wallet.elsato.domain.repository.pagingsource

import androidx.annotation.VisibleForTesting
import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.fenretia.wallet.elsato.data.network.mapper.dashboard.VotesHistoryResponseMapper
import app.sports.mapping.VotesHistoryQueryMapper
import app.betting.VotesHistoryNew
import app.betting.VotesHistoryParametersNew
import elsato.api.SportsDataApi

class VotesHistoryNewPagingSource(
    private val sportsContentService: SportsDataApi,
    private val votesHistoryResponseMapper: VotesHistoryResponseMapper,
    private val votesHistoryQueryParametersMapper: VotesHistoryQueryMapper,
    private val votesHistoryParameters: VotesHistoryParametersNew
) : PagingSource<Int, VotesHistoryNew>() {

    override fun getRefreshKey(state: PagingState<Int, VotesHistoryNew>): Int? {
        // Finds the page nearest the anchor and works out that page's own key: a prevKey of 2
        // gives 3, and on page 1, where prevKey is null, a nextKey of 2 gives 1. With no anchor it
        // returns null, so load starts again at page 1.
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1) ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(
                1
            )
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, VotesHistoryNew> {
        // A null key means the initial load, which starts at page 1.
        val page = params.key ?: 1
        return try {
            val params = votesHistoryQueryParametersMapper.toMarketVotesQueryMap(
                votesHistoryParameters.copy(
                    page = page,
                )
            )
            val callResponse = sportsContentService.getVotesHistoryMatches(
                queryParamOptions = params
            )
            val response = votesHistoryResponseMapper.mapNewHistory(callResponse, page)
            LoadResult.Page(
                data = listOf(response),
                prevKey = if (page == 1) null else page - 1,
                nextKey = if (response.hasMoreMatches) page + 1 else null,
            )
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

    companion object {
        @VisibleForTesting
        const val FIRST_PAGE = 1
    }
}
