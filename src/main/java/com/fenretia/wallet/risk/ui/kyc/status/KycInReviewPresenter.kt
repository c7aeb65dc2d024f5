/*
 * Presenter contract for the in-review screen: a status check made at start, plus back handling.
 */
package com.fenretia.wallet.risk.ui.kyc.status

import app.mvp.MvpPresenter

internal interface KycInReviewPresenter : MvpPresenter<KycInReviewView> {

    fun checkVerificationStatus(shouldCheckVerificationStatus: Boolean)

    fun handleBack()
}
