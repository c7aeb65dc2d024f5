/*
 * View contract for a KYC status screen. It covers success, failure, review, pending and
 * submitting states, balance display, support and web navigation, tax-id input and case details.
 */
package com.fenretia.wallet.risk.ui.kyc.status

import app.auth3.ProgressErrorView
import app.crypto3.TaxIdAction
import app.kyc2.KycSdkInput
import kyc3.KycStatus
import app.ui.AccountLockedUiModel
import balance.ui.BalanceViewUiModel

interface KycStatusScreenView : ProgressErrorView {

    fun close()

    fun showSuccessState()

    fun showFailureState()

    fun showError()

    fun navigateToIdUpload()

    fun navigateToSupportChat()

    fun showCaseNumber(caseId: String)

    fun navigateToStatus()

    fun showRetryDialog()

    fun showRetryButton()

    fun showReviewState()

    fun showPendingStatus(kycStatus: KycStatus)

    /**
     * Passes the isMroifEnabled flag together with the status so the view can render both in one
     * call.
     */
    fun showMroifStatus(
        kycStatus: KycStatus,
        isMroifEnabled: Boolean
    )

    fun showEddCase()

    fun showBalanceLoading()

    fun showVerifyNowButton()

    fun showContactSupportButton()

    fun showBalances(balanceUiModels: List<BalanceViewUiModel>)

    fun hideBalances()

    fun openUrlInBrowser(url: String)

    fun navigateToWeb()

    fun showKycStatus(kycStatus: KycStatus)

    fun showInfoDialog()

    fun showMessage()

    fun showUiModel(uiModel: AccountLockedUiModel)

    fun showTermsError()

    fun showTaxInput(input: KycSdkInput)

    fun showSubmittingState()

    fun hideSubmittingState()

    /**
     * hideLoading and showLoading are redeclared from ProgressErrorView with unchanged signatures.
     * Implementers provide them as they would for the parent.
     */
    override fun hideLoading()

    override fun showLoading()

    fun handleSubmitTaxId(submitTaxIdAction: TaxIdAction.SubmitTaxId)

    fun showCloseButton()

    fun showCaseDetails()
}
