/*
 * Actions the redeem-success screen sends to its presenter: the initial result and the two later
 * button taps.
 */
package com.fenretia.wallet.loyalty.ui.redeem.success

import app.mvp.MvpPresenter
import rewards.redeem.RewardType

interface LoyaltyRedeemSuccessPresenterContract : MvpPresenter<LoyaltyRedeemSuccessView> {

    fun onDashboardClicked(updatedPoints: Long)

    fun onCopyVoucherClicked()

    /**
     * The view passes the raw intent extras; the voucher fields are nullable because plain starts
     * do not put them.
     */
    fun showResult(status: RewardType, updatedPoints: Long, voucherCode: String?, voucherDate: String?)
}
