/*
 * Converts a paged points-history response into the domain PointsHistory, delegating the item list
 * to the injected list mapper and defaulting a missing record count.
 */
package com.fenretia.wallet.loyalty.data.network.mapper.pointshistory

import androidx.annotation.VisibleForTesting
import com.fenretia.wallet.loyalty.data.network.model.pointshistory.PointsHistoryResponse
import app.loyalty.history.PointsHistoryListMapper
import app.points2.PointsHistory
class PointsHistoryResponseMapper(private val pointsHistoryItemResponseListMapper: PointsHistoryListMapper) {
    fun map(response: PointsHistoryResponse): PointsHistory {
        // A missing count becomes -1, which keeps an absent value distinct from a real count of 0.
        val totalRecords = response.numberOfRecords ?: INVALID_NUMBER_OF_RECORDS
        // The items are passed as they are, null included, and whatever the list mapper returns
        // becomes the history items.
        val items = pointsHistoryItemResponseListMapper.mapItems(response.items)

        return PointsHistory(
            numberOfRecords = totalRecords,
            items = items
        )
    }

    companion object {
        @VisibleForTesting
        const val INVALID_NUMBER_OF_RECORDS = -1
    }
}
