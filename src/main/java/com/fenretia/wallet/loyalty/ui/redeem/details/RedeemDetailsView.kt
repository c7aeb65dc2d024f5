/*
 * Lists the callbacks the redeem details presenter uses to render details, open a link, or leave
 * for the dashboard or a result screen.
 */
package com.fenretia.wallet.loyalty.ui.redeem.details

import app.auth3.ProgressErrorView
import app.rewards.model.RedeemDetailsUiModel

interface RedeemDetailsView : ProgressErrorView {

    fun showRedeemDetails(redeemDetailsUiModel: RedeemDetailsUiModel)

    fun openUrl(url: String)

    // Navigation
    fun navigateToDashboard()

    fun showSuccess(updatedPoints: Long?)
    fun showSweepstakeSuccess(updatedPoints: Long?)
    /**
     * Unlike its sibling callbacks, this one requires non-null points.
     */
    fun showVoucherCode(updatedPoints: Long,  code: String, voucherCodeExpiryDate: String)
    fun showDelayed(updatedPoints: Long?)
    fun showPending(updatedPoints: Long?)
    fun showErrorDialog()
    fun dismissMessageDialog()

}
