/*
 * Drives the redeem-details screen by loading a redemption preview, mapping it to a UI model and
 * submitting the redemption. The server result becomes a single navigation call on the view. Both
 * requests subscribe on the io scheduler, deliver on the main thread and are registered through
 * addDisposable. On success, the code branches first on redeem status and then on item type or
 * voucher presence. On failure, an analytics event is logged and the code either opens the
 * dedicated error screen or falls back to the base error handling.
 */
package com.solvibex.skrillpayments.v2.ui.loyalty.spend

import analytics.AnalyticsHub as Tracker
import com.solvibex.skrillpayments.core.data.ApiException
import com.fenretia.wallet.loyalty.domain.repository.LoyaltyRepository
import com.solvibex.skrillpayments.core.network.error.ErrorType
import com.solvibex.skrillpayments.v2.data.model.loyalty.PurchaseItemType
import com.fenretia.wallet.loyalty.data.network.model.RedeemPointsRequest
import com.fenretia.wallet.loyalty.data.network.model.RedeemPointsResponse
import app.points.RedeemStatus
import com.solvibex.skrillpayments.v2.ui.BasePresenter
import com.solvibex.skrillpayments.v2.ui.loyalty.mapper.RedeemDetailsUiMapper
import com.fenretia.wallet.utils.analytics.AnalyticsEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class LoyaltyRedeemDetailsPresenter(
    tracker: Tracker,
    private val loyaltyRepo: LoyaltyRepository,
    private val mapper: RedeemDetailsUiMapper
) :
    BasePresenter<LoyaltyRedeemDetailsView>(tracker),
    LoyaltyRedeemDetailsPresenterContract {

    /**
     * Because map sits after subscribeOn and before observeOn, the mapping runs on the io thread.
     * Only the finished UI model reaches the view.
     */
    override fun loadRedeemPreview(purchaseOptionId: String, rewardImageUrl: String?) {
        forwardView { showLoading() }
        addDisposable(
            loyaltyRepo.getRedeemPreview(purchaseOptionId)
                .subscribeOn(Schedulers.io())
                .map { mapper.map(it, rewardImageUrl) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response ->
                        forwardView {
                            hideLoading()
                            showRedeemDetails(response)
                        }
                    },
                    { forwardPreviewError(it) }
                )
        )
    }

    /**
     * The request carries only id and fxTime. type stays local and later selects the sweepstakes
     * screen.
     */
    override fun redeemPoints(id: String, fxTime: String, type: PurchaseItemType) {
        forwardView { showLoading() }
        addDisposable(
            loyaltyRepo.redeemPoints(RedeemPointsRequest(id, fxTime))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response -> forwardRedeemSuccess(response, id, type) },
                    { forwardRedeemError(it, id) }
                )
        )
    }

    override fun openTermsUrl(url: String) {
        forwardView { openUrl(url) }
    }

    /**
     * Preview failures go straight to base handling and log no analytics event, unlike redeem
     * failures.
     */
    private fun forwardPreviewError(e: Throwable) {
        super.handleError(e)
    }

    private fun forwardRedeemError(exception: Throwable, purchaseItemId: String) {
        handleRedeemFailure(exception, purchaseItemId)
    }

    private fun forwardRedeemSuccess(
        response: RedeemPointsResponse,
        purchaseItemId: String,
        type: PurchaseItemType
    ) {
        handleRedeemSuccess(response, purchaseItemId, type)
    }

    private fun handleRedeemFailure(
        throwable: Throwable,
        purchaseItemId: String
    ) {
        // Logged before the error type is inspected, so every redeem failure is tracked.
        trackEvent("lp_redeem_failed", purchaseItemId)
        // Only an ApiException with LOYALTY_REDEEM_FAILURE opens the dedicated error screen. Any
        // other error, such as a non-API exception, goes to base handleError.
        if (throwable is ApiException && throwable.errorCode == ErrorType.LOYALTY_REDEEM_FAILURE) {
            forwardView {
                hideLoading()
                openRedeemError()
            }
        } else {
            super.handleError(throwable)
        }
    }

    private fun handleRedeemSuccess(
        redeemPointsResponse: RedeemPointsResponse,
        purchaseItemId: String,
        type: PurchaseItemType
    ) {
        trackEvent("lp_redeem_success", purchaseItemId)
        // A null balance stays null and is passed on as such to every success screen.
        val updatedPoints = redeemPointsResponse.updatedPointsBalance?.toLong()
        val redeemStatus = redeemPointsResponse.redeemStatus
        val voucherCode = redeemPointsResponse.voucherCode
        val voucherCodeExpiryDate = redeemPointsResponse.voucherCodeExpiryDate
        // Loading is hidden before branching, so an unmatched status leaves the user on this
        // screen with loading hidden and no navigation.
        forwardView { hideLoading() }
        when (redeemStatus) {
            RedeemStatus.COMPLETED -> {
                showCompletedRedeem(updatedPoints, voucherCode, voucherCodeExpiryDate, type)
            }
            RedeemStatus.IN_PROGRESS -> {
                showInProgressRedeem(updatedPoints)
            }
            RedeemStatus.DELAYED -> {
                showDelayedRedeem(updatedPoints)
            }
            else -> Unit
        }
    }

    private fun showCompletedRedeem(
        updatedPoints: Long?,
        voucherCode: String?,
        voucherCodeExpiryDate: String?,
        type: PurchaseItemType
    ) {

        // Sweepstakes takes precedence, so a sweepstakes item opens the sweepstakes screen even
        // when a voucher code is present.
        if (type == PurchaseItemType.SWEEPSTAKES) {
            forwardView { openSweepstakesSuccess(updatedPoints) }
        } else {
            // The voucher screen is chosen whenever a code exists, even if the expiry date is
            // null.
            if (voucherCode != null) {
                forwardView { openVoucherSuccess(updatedPoints, voucherCode, voucherCodeExpiryDate) }
            } else {
                forwardView { openSuccessWithoutVoucher(updatedPoints) }
            }
        }
    }

    private fun showDelayedRedeem(updatedPoints: Long?) {
        forwardView { openDelayedSuccess(updatedPoints) }
    }

    private fun showInProgressRedeem(updatedPoints: Long?) {
        forwardView { openInProgressSuccess(updatedPoints) }
    }

    /**
     * Builds an event carrying the name and the purchase item id, then logs it through the base
     * presenter's tracker.
     */
    private fun trackEvent(event: String, purchaseItemId: String) {
        val tracker = getAnalyticsTracker()
        val builder = AnalyticsEvent.AnalyticsEventBuilder()
        builder.setEventName(event)
        builder.setItemId(purchaseItemId)
        tracker.logEvent(builder.build())
    }
}
