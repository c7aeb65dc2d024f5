/*
 * Declares the presenter actions for the paged loyalty points history screen: loading, load-state
 * changes and item taps.
 */
package loyalty

import androidx.paging.LoadState
import obtavex.PointsHistoryItemUiModel
import app.mvp.MvpPresenter

interface LoyaltyHistoryPresenter : MvpPresenter<LoyaltyHistoryScreen> {
    fun loadPointsHistory()
    fun onLoadStateChanged(state: LoadState, itemCount: Int)
    fun onHistoryItemClicked(pointsHistoryItem: PointsHistoryItemUiModel)
}
