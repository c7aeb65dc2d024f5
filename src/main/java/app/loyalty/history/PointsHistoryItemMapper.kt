/*
 * Converts one network points-history response into a domain item, replacing each missing text
 * field with an empty string and each missing number with zero. The injected type mapper decides
 * the item type.
 */
package app.loyalty.history

import app.points2.PointsHistoryItem
import com.fenretia.wallet.loyalty.data.network.mapper.pointshistory.PointsHistoryItemTypeMapper
import com.fenretia.wallet.loyalty.data.network.model.pointshistory.PointsHistoryItemResponse
import java.math.BigDecimal

class PointsHistoryItemMapper(private val typeMapper: PointsHistoryItemTypeMapper) {

    /**
     * Type and subtype go to the type mapper unchanged. For example, a response with only id "7"
     * gives points 0, amount 0 and empty date, processedDate, transactionId and currency.
     */
    fun mapItem(response: PointsHistoryItemResponse): PointsHistoryItem =
        PointsHistoryItem(
            id = with(response) { id ?: "" },
            points = with(response) { points ?: BigDecimal.ZERO },
            date = with(response) { date ?: "" },
            processedDate = with(response) { processedDate ?: "" },
            type = typeMapper.map(response.type, response.subtype),
            transactionId = with(response) { transactionId ?: "" },
            amount = with(response) { amount ?: BigDecimal.ZERO },
            currency = with(response) { currency ?: "" }
        )
}
