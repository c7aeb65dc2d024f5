/*
 * Turns a redemption result into screen updates. showResult builds one UI model through the mapper
 * and shows it, then branches on the reward type to add a description, a voucher block or a
 * customer feedback request. Later button taps come back through onDashboardClicked and
 * onCopyVoucherClicked, and each replies with a single view call.
 */
package com.fenretia.wallet.loyalty.ui.redeem.success

import androidx.lifecycle.LifecycleOwner
import app.model5.LoyaltyConfig
import app.model5.LoyaltyTab
import app.auth3.ModelProvider as PresenterFacade
import app.promotion.factory.PromotionBannerFactory
import com.fenretia.wallet.base.ui.BasePresenter
import payment.option.PaymentOptionController
import rewards.redeem.RewardType

class LoyaltyRedeemSuccessPresenter(
    private val loyaltyRedeemSuccessMapper: PromotionBannerFactory,
    private val customerFeedbackSharedApi: PaymentOptionController,
    presenterFacade: PresenterFacade,
) : BasePresenter<LoyaltyRedeemSuccessView>(presenterFacade),
    LoyaltyRedeemSuccessPresenterContract {

    /**
     * The eligibility result arrives in a callback and is sent to the view through runOnView, not
     * returned.
     */
    private fun checkCsatSurveyEligibility() = launch {
        customerFeedbackSharedApi.requestPayment("LOYALTY_BONUS") { result ->
            runOnView { showCustomerFeedback(result) }
        }
    }

    override fun onDashboardClicked(updatedPoints: Long) {
        // For example, -1 gives null, while 0 and 250 are passed through unchanged as the points
        // for the REDEEM tab config.
        val updatedPts: Long? = if (updatedPoints >= 0) updatedPoints else null
        runOnView { openLoyaltyDashboard(LoyaltyConfig(updatedPts, LoyaltyTab.REDEEM)) }
    }

    override fun onCopyVoucherClicked() {
        runOnView { copyVoucherCode() }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // Cancels the feedback request on destroy, so a late result does not reach a view that is
        // gone.
        customerFeedbackSharedApi.cancel()
    }

    override fun showResult(
        status: RewardType,
        updatedPoints: Long,
        voucherCode: String?,
        voucherDate: String?
    ) {
        val uiModel =
            loyaltyRedeemSuccessMapper.createBanner(status, updatedPoints, voucherCode, voucherDate)
        runOnView { showSuccess(uiModel) }

        // Every status except VOUCHER_CODE asks for feedback eligibility. showDescription runs
        // after showSuccess, which clears the description.
        when (status) {
            RewardType.SUCCESS -> {
                checkCsatSurveyEligibility()
            }

            RewardType.DELAYED, RewardType.PENDING, RewardType.SWEEPSTAKE -> {
                checkCsatSurveyEligibility()
                runOnView { showDescription(uiModel) }
            }

            RewardType.VOUCHER_CODE -> {
                runOnView { showVoucher(uiModel) }
            }
        }
    }

    companion object
}
