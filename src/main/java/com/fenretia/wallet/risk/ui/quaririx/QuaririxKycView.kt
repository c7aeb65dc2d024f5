package com.fenretia.wallet.risk.ui.quaririx

import quaririx.ui.QuaririxUiModel
import kyc3.KycStatus
import app.auth3.ProgressErrorView

/**
 * Screen contract for the QuariRix KYC flow; progress and error display come from
 * ProgressErrorView.
 */
interface QuaririxKycView : ProgressErrorView {

    fun launchQuaririx(quaririxUiModel: QuaririxUiModel)

    fun showProgress24()

    fun showRetry()

    fun showLimitError(currentLimit: String, code: Int)

    fun showSubmitButton()

    fun close()

    override fun showLoading()

    override fun hideProgress()

    fun finishWithResult(code: Int)

    fun showKycStatusDialog(kycStatus: KycStatus)

    fun showKycStatus(kycStatus: KycStatus)
}
