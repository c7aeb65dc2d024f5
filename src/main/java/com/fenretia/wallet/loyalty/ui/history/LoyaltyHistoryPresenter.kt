/*
 * Drives a paged points history screen. loadPointsHistory asks for the loading state, then
 * collects the repository's paging stream inside launchCoroutine, mapping each snapshot to UI
 * items and handing it to the view. Load-state callbacks switch the view between the empty state
 * and the list. An item click becomes a details model that is shown.
 */
package com.fenretia.wallet.loyalty.ui.history

import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.map
import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.loyalty.domain.repository.LoyaltyRepository
import model.PointsHistoryData
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import contract.LoyaltyHistoryContract
import contract.LoyaltyHistoryView
import app.auth3.ModelProvider as PresenterFacade
import mapper.PointsHistoryUiMapper
import detailsmapper.PointsHistoryDetailsUiMapper
import app.points2.PointsHistoryItem
import solrano.PointsHistoryDetailsUiModel
internal class LoyaltyHistoryPresenter(
    presenterFacade: PresenterFacade,
    private val loyaltyRepository: LoyaltyRepository,
    private val pointsHistoryUiMapper: PointsHistoryUiMapper,
    private val pointsHistoryDetailsUiMapper: PointsHistoryDetailsUiMapper
) : BasePresenter<LoyaltyHistoryView>(presenterFacade), LoyaltyHistoryContract {

    /**
     * hideLoading runs before showPointsHistory, so the loading state requested in
     * loadPointsHistory is cleared as each snapshot arrives.
     */
    private fun postPagingData(data: PagingData<PointsHistoryItem>) = applyOnView {
        hideLoading()
        showPointsHistory(data)
    }

    /**
     * The androidx.paging map applies the mapper item by item as pages load, not to a whole list
     * up front.
     */
    private fun PagingData<PointsHistoryData>.mapToUiModel(): PagingData<PointsHistoryItem> =
        map { pointsHistoryUiMapper.map(it) }

    override fun onLoadStateChanged(state: LoadState, count: Int) {
        // Loading with count 0 shows the list, so an initial refresh does not flash the empty
        // state. NotLoading or Error with count 0 shows the empty state.
        if (state !is LoadState.Loading && count == 0) {
            applyOnView(ShowEmptyAction)
        } else {
            applyOnView(ShowListAction)
        }
    }

    override fun loadPointsHistory() {
        applyOnView(ShowLoadingAction)

        launchCoroutine {
            // catch sits after onEach, so errors from mapping or posting are caught as well. The
            // argument-less collect is the call that actually runs the flow.
            loyaltyRepository.getPointsHistory()
                .onEach { data ->
                    postPagingData(data.mapToUiModel())
                }
                .catch { throwable ->
                    handleError(throwable) {
                        applyOnView(ShowErrorStateAction)
                    }
                }.collect()
        }
    }

    /**
     * The details model comes from the clicked UI item alone, with no repository call.
     */
    override fun onPointsHistoryItemClick(pointsHistoryItem: PointsHistoryItem) {
        val pointsHistoryDetailsUiModel: PointsHistoryDetailsUiModel =
            pointsHistoryDetailsUiMapper.map(pointsHistoryItem)
        applyOnView { showPointsHistoryDetails(pointsHistoryDetailsUiModel) }
    }

    /**
     * Each action is a stateless singleton of the view function type, passed to applyOnView.
     */
    private object ShowEmptyAction : (LoyaltyHistoryView) -> Unit {
        override fun invoke(view: LoyaltyHistoryView) = view.showEmptyState()
    }

    private object ShowListAction : (LoyaltyHistoryView) -> Unit {
        override fun invoke(view: LoyaltyHistoryView) = view.showList()
    }

    private object ShowLoadingAction : (LoyaltyHistoryView) -> Unit {
        override fun invoke(view: LoyaltyHistoryView) = view.showLoading()
    }

    private object ShowErrorStateAction : (LoyaltyHistoryView) -> Unit {
        override fun invoke(view: LoyaltyHistoryView) = view.showErrorState()
    }
}
