/*
 * Presenter contract for KYC verification: results, retry, dialogs by integer id, and requested
 * regulatory flows.
 */
package com.fenretia.wallet.crypto.ui.regulatory

import com.fenretia.wallet.risk.api.kyc.model.KycActivityResult
import app.mvp.MvpPresenter

interface KycPresenterApi : MvpPresenter<KycVerificationView> {
    /**
     * There are two result entry points: a plain success flag and a full KycActivityResult.
     */
    fun onKycResult(isSuccessful: Boolean)
    fun onKycActivityResult(kycActivityResult: KycActivityResult)
    fun showRetry(canRetry: Boolean)
    fun onRetryFailed()
    fun showDialog(dialogId: Int)
    fun dismissDialog(dialogId: Int)
    fun showRequestedFlow(requestedFlow: RegulatoryFlow)
    fun startRequestedFlow(requestedFlow: RegulatoryFlow)
}
