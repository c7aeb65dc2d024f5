/*
 * Builds one PointsHistoryItemUiModel from a PointsHistoryItem by combining four helper mappers.
 * The entry's PointsType is read once and then drives the name, the icon, the credit flag and the
 * redemption flag. Ids, amount and currency are copied across unchanged.
 */
package app.points.history

import app.format.formatInt
import app.points2.PointsHistoryItem
import app.points2.PointsType
import obtavex.PointsHistoryItemUiModel

internal class PointsHistoryItemMapper(
    private val pointsHistoryImageMapper: PointsHistoryImageMapper,
    private val pointsHistoryDirectionMapper: PointsHistoryDirectionMapper,
    private val pointsHistoryTypeNameMapper: PointsHistoryTypeNameMapper,
    private val pointsHistoryDateMapper: PointsHistoryDateMapper
) {
    fun map(pointsHistoryItem: PointsHistoryItem): PointsHistoryItemUiModel {
        val type = pointsHistoryItem.type

        return (
                PointsHistoryItemUiModel(
                    id = pointsHistoryItem.id,
                    name = pointsHistoryTypeNameMapper.getTypeName(type),
                    image = pointsHistoryImageMapper.getIconRes(type),
                    date = pointsHistoryDateMapper.formatDate(pointsHistoryItem.date),
                    processedDate = pointsHistoryDateMapper.formatDate(pointsHistoryItem.processedDate),
                    points = pointsHistoryItem.points.toInt().formatInt(),
                    isPositive = pointsHistoryDirectionMapper.isCredit(type),
                    transactionId = pointsHistoryItem.transactionId,
                    amount = pointsHistoryItem.amount,
                    currencyId = pointsHistoryItem.currency,
                    isRedemption = type is PointsType.Redeem,
                    type = type
                )
                )
    }
}
