/*
 * Callbacks the presenter uses to draw the redeem-success screen. The presenter first calls
 * showSuccess, then optionally showDescription or showVoucher, and the feedback callback follows
 * when it arrives. Navigation and clipboard work run only after taps.
 */
package com.fenretia.wallet.loyalty.ui.redeem.success

import app.model5.LoyaltyConfig
import app.auth3.ProgressErrorView
import customer.feedback.CustomerFeedbackEligibilityResult
import rewards.redeem.LoyaltyRedeemSuccessUiModel

interface LoyaltyRedeemSuccessView : ProgressErrorView {
    fun openLoyaltyDashboard(loyaltyConfig: LoyaltyConfig)

    fun showSuccess(uiModel: LoyaltyRedeemSuccessUiModel)

    fun showCustomerFeedback(customerFeedbackEligibilityResult: CustomerFeedbackEligibilityResult)

    fun showDescription(uiModel: LoyaltyRedeemSuccessUiModel)

    fun copyVoucherCode()

    fun showVoucher(uiModel: LoyaltyRedeemSuccessUiModel)
}
