/*
 * Maps a list of points-history responses one by one through the item mapper in order, and a null
 * list yields an empty list.
 */
package app.loyalty.history

import app.points2.PointsHistoryItem
import com.fenretia.wallet.loyalty.data.network.model.pointshistory.PointsHistoryItemResponse

class PointsHistoryListMapper(private val itemMapper: PointsHistoryItemMapper) {

    fun mapItems(items: List<PointsHistoryItemResponse>?): List<PointsHistoryItem> =
        items?.map(itemMapper::mapItem) ?: listOf()
}
