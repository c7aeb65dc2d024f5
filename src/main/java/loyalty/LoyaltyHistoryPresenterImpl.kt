/*
 * Loads the loyalty points history as a flow of paging data, maps its items to UI models and
 * pushes each emission to the screen, hiding the progress indicator once data arrives. Load-state
 * updates from the list decide whether the empty state shows. A tapped item is mapped to a details
 * model and displayed. A failure in the flow ends in a general error on the screen.
 */
package loyalty

import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.map
import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.loyalty.domain.repository.LoyaltyRepository
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import app.loyalty.PointsHistoryItemMapper as PointsHistoryDetailsUiMapper
import app.points2.PointsHistoryItem
import app.points.history.PointsHistoryItemMapper
import obtavex.PointsHistoryItemUiModel
import app.auth3.ModelProvider

internal class LoyaltyHistoryPresenterImpl(
    presenterFacade: ModelProvider,
    private val loyaltyRepository: LoyaltyRepository,
    private val pointsHistoryUiMapper: PointsHistoryItemMapper,
    private val pointsHistoryDetailsUiMapper: PointsHistoryDetailsUiMapper
) : BasePresenter<LoyaltyHistoryScreen>(presenterFacade),
    LoyaltyHistoryPresenter {

    override fun loadPointsHistory() {
        applyOnView { showProgress() }
        launch {
            // Each PagingData emission replaces the list shown. The catch only covers failures
            // upstream of it, and collect keeps the coroutine running until the flow completes.
            loyaltyRepository.getPointsHistory()
                .onEach { applyPagingData(mapToUiModel(it)) }
                .catch { e ->
                    handleError(e) {
                        applyOnView { showGeneralError() }
                    }
                }
                .collect()
        }
    }

    override fun onLoadStateChanged(state: LoadState, itemCount: Int) {
        // The empty state is shown only once loading has finished without any items
        if (state !is LoadState.Loading && itemCount == 0) {
            applyOnView { showEmptyState() }
        } else {
            applyOnView { hideEmptyState() }
        }
    }

    override fun onHistoryItemClicked(pointsHistoryItem: PointsHistoryItemUiModel) {
        val details = pointsHistoryDetailsUiMapper.map(pointsHistoryItem)
        applyOnView { showDetails(details) }
    }

    private fun mapToUiModel(
        data: PagingData<PointsHistoryItem>
    ): PagingData<PointsHistoryItemUiModel> {
        // PagingData.map transforms items as pages load, so the mapper runs per loaded item rather
        // than all at once.
        return data.map { pointsHistoryUiMapper.map(it) }
    }

    private fun applyPagingData(pointsHistoryItem: PagingData<PointsHistoryItemUiModel>) {
        applyOnView {
            hideProgress()
            submitPagingData(pointsHistoryItem)
        }
    }

}
