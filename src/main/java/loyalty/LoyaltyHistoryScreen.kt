/*
 * Defines what the loyalty history view must render beyond its inherited progress and error
 * handling: the paged list, an empty-state toggle and item details.
 */
package loyalty

import androidx.paging.PagingData
import solrano.PointsHistoryDetailsUiModel
import obtavex.PointsHistoryItemUiModel
import app.auth3.ProgressErrorView

interface LoyaltyHistoryScreen : ProgressErrorView {

    fun submitPagingData(pointsHistoryItems: PagingData<PointsHistoryItemUiModel>)

    fun showEmptyState()

    fun hideEmptyState()

    fun showDetails(details: PointsHistoryDetailsUiModel)
}
