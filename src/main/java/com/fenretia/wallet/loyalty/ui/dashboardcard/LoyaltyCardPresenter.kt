/*
 * Drives the loyalty dashboard card by forwarding card clicks to the view as a details model and a
 * tracking event, and by loading loyalty info in a coroutine. Each loaded result, or any thrown
 * failure, is mapped onto one of the view's display states.
 */
package com.fenretia.wallet.loyalty.ui.dashboardcard

import com.fenretia.wallet.base.ui.BasePresenter
import app.loyalty.flow.LoyaltyFlowInteractor
import com.fenretia.wallet.loyalty.domain.interactor.LoyaltyTrackingInteractor
import d50.LoyaltyCardUiModel
import d50.LoyaltyInfoResult
import np.LoyaltyCardContract
import app.loyalty.ui.LoyaltyCardContract
import app.auth3.ModelProvider as PresenterFacade

class LoyaltyCardPresenter(
    presenterFacade: PresenterFacade,
    private val loyaltyFlowInteractor: LoyaltyFlowInteractor,
    private val loyaltyTrackingInteractor: LoyaltyTrackingInteractor
) : BasePresenter<LoyaltyCardContract>(presenterFacade), LoyaltyCardContract {

    /**
     * The view is asked to open details before the click is tracked, and the model carries only
     * the points.
     */
    override fun onLoyaltyCardClick(points: Long) {
        applyOnView { view ->
            view.openLoyaltyDetails(
                LoyaltyCardUiModel(
                    points = points
                )
            )
        }
        loyaltyTrackingInteractor.trackLoyaltyCardClick()
    }

    override fun loadLoyaltyInfo() {
        launchCoroutine {
            // runCatching routes any exception from getLoyaltyInfo to onFailure, which shows the
            // same error state as a LoyaltyInfoResult.Error.
            runCatching {
                loyaltyFlowInteractor.getLoyaltyInfo()
            }
                .onSuccess(::handleResult)
                .onFailure { applyOnView { view -> view.showError() } }
        }
    }

    override fun onCardActionClick() {
        // Opens details with a loading model instead of points, and tracks nothing, unlike
        // onLoyaltyCardClick.
        applyOnView { it.openLoyaltyDetails(LoyaltyCardUiModel(isLoading = true)) }
    }

    /**
     * Success passes its value to the view, while Empty and Error are matched as single objects.
     */
    private fun handleResult(result: LoyaltyInfoResult) = when (result) {
        is LoyaltyInfoResult.Success -> applyOnView { it.showLoyaltyInfo(result.value) }
        LoyaltyInfoResult.Empty -> applyOnView { it.showEmptyState() }
        LoyaltyInfoResult.Error -> applyOnView { it.showError() }
    }
}
