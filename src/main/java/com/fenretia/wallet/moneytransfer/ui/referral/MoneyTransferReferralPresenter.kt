/*
 * Events the referral screen sends to its presenter. The screen passes the Discount and status
 * read from its intent, and the presenter replies through MoneyTransferReferralView.
 */
package com.fenretia.wallet.moneytransfer.ui.referral

import app.moneytransfer.base.MoneyTransferPresenter as MoneyTransferPresenter2
import app.moneytransfer.model.Discount

internal interface MoneyTransferReferralPresenter : MoneyTransferPresenter2<MoneyTransferReferralView> {
    fun onViewCreated(discount: Discount, statusCode: String)
    fun onShareRequested(discount: Discount)
    fun onShareInfoRequested()
    fun onCopyRequested()
    fun onCloseRequested(statusCode: String)
}
