/*
 * Loads the points history page by page for Paging 3. Each load asks LoyaltyService for pageSize
 * records and maps the response with PointsHistoryResponseMapper. The next key comes from the page
 * number, the page size and the total record count.
 */
package com.fenretia.wallet.loyalty.domain.repository

import androidx.annotation.VisibleForTesting
import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.points2.PointsHistory
import app.points2.PointsHistoryItem
import pagination.nextPage as nextKey
import com.fenretia.wallet.loyalty.data.network.LoyaltyService
import com.fenretia.wallet.loyalty.data.network.mapper.pointshistory.PointsHistoryResponseMapper

/**
 * Paging 3 data source that fetches history of points.
 */
class LoyaltyPointsHistoryPagingSource(
    private val loyaltyService: LoyaltyService,
    private val pointsHistoryResponseMapper: PointsHistoryResponseMapper,
    private val pageSize: Int
) : PagingSource<Int, PointsHistoryItem>() {

    /**
     * Returning null means a refresh restarts from FIRST_PAGE, because load falls back to it when
     * the key is null.
     */
    override fun getRefreshKey(state: PagingState<Int, PointsHistoryItem>): Int? = null

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, PointsHistoryItem> {
        val pageNumber = params.key ?: FIRST_PAGE
        return try {
            val networkResponse = loyaltyService.getPointsHistory(pageNumber, pageSize)
            val mapResponse =
                pointsHistoryResponseMapper.map(response = networkResponse)
            toLoadResult(mapResponse, pageNumber)
        } catch (exception: Exception) {
            LoadResult.Error(exception)
        }
    }

    private fun toLoadResult(
        response: PointsHistory,
        page: Int
    ): LoadResult<Int, PointsHistoryItem> {
        // prevKey is null, so the list only pages forward from the first page.
        return LoadResult.Page(
            data = response.items,
            prevKey = null,
            nextKey = nextKey(page, pageSize, response.numberOfRecords),
        )
    }

    companion object {
        @VisibleForTesting
        const val FIRST_PAGE = 1
    }

}
