/*
 * Builds the details-screen model from a list item. Image, title and disclaimer come from three
 * injected mappers, while points, dates, transaction id, amount and currency pass through
 * unchanged.
 */
package app.loyalty

import app.resources7.ResourceIds
import solrano.PointsHistoryDetailsUiModel
import obtavex.PointsHistoryItemUiModel

internal class PointsHistoryItemMapper(
    private val imageMapper: PointsHistoryImageMapper,
    private val titleMapper: PointsHistoryTitleMapper,
    private val pointsHistoryDetailsDisclaimerUiMapper: PointsHistoryDetailsDisclaimerUiMapper
) {

    fun map(pointsHistoryItem: PointsHistoryItemUiModel): PointsHistoryDetailsUiModel {
        // The toolbar title stays a resource id rather than a resolved string. The item's type
        // drives both the image and the disclaimer, whereas the title depends only on name and
        // isRedemption.
        return PointsHistoryDetailsUiModel(
            toolbarTitle = ResourceIds.points_history_details_title,
            image = imageMapper.getIcon(pointsHistoryItem.type),
            title = titleMapper.formatTitle(
                pointsHistoryItem.name,
                pointsHistoryItem.isRedemption
            ),
            points = pointsHistoryItem.points,
            date = pointsHistoryItem.date,
            processedDate = pointsHistoryItem.processedDate,
            transactionId = pointsHistoryItem.transactionId,
            amount = pointsHistoryItem.amount,
            currencyId = pointsHistoryItem.currencyId,
            pointsHistoryDisclaimer = pointsHistoryDetailsDisclaimerUiMapper.map(pointsHistoryItem.type)
        )
    }
}
