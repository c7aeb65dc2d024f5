/*
 * View contract for KYC status results, covering progress, retry, result errors, case ids, status
 * dialogs and navigation. Account-locked states are passed as AccountLockedContract.State values.
 */
package com.fenretia.wallet.risk.ui.kyc.status

import app.auth3.ProgressErrorView
import android.content.Context
import app.kyc2.KycResult
import kyc3.KycStatus
import app.mvp.MvpPresenter
import com.fenretia.wallet.risk.api.kyc.model.KycActivityResult

internal interface KycStatusViewContract : ProgressErrorView {

    override fun showProgress()

    fun showTaxResult(result: KycResult)

    fun showRetryError()

    fun finishWithResultCode(resultCode: Int)

    fun showCaseId(caseId: String)

    /**
     * showAccountLockedState and renderViewState both take AccountLockedContract.State, so every
     * case of that enum can reach this view.
     */
    fun showAccountLockedState(state: AccountLockedContract.State)

    fun startWebFlow(context: Context)

    fun handleUrl(url: String)

    fun showResultError(result: KycActivityResult)

    /**
     * showKycStatusInfo, showStatusDialog and showKycStatusDialog accept a null KycStatus, so
     * implementations must cope with a missing status.
     */
    fun showKycStatusInfo(kycStatus: KycStatus?)

    fun showContactSupport()

    fun navigateToHome()

    fun navigateToSupport()

    fun navigateToIdVerification()

    fun setSuccessful(isSuccessful: Boolean)

    fun showRetryButton()

    fun showCheckingStatus()

    fun showStatusDialog(kycStatus: KycStatus?)

    fun showKycStatusDialog(kycStatus: KycStatus?)

    fun renderViewState(viewState: AccountLockedContract.State)

    fun dismissScreen()

    fun onRetry()

    fun handleKycResult(result: KycActivityResult)

    override fun hideProgress()
}
