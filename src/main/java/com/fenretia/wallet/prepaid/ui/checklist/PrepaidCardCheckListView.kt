/*
 * Declares the screen operations the checklist presenter drives: progress and errors via
 * ProgressErrorView, adding checklist rows, enabling the get-card step, showing deposit outcomes,
 * and starting KYC or deposit flows.
 */
package com.fenretia.wallet.prepaid.ui.checklist

import com.fenretia.wallet.gui.legacycomponents.checklist.model.CheckActionUiModel
import kyc3.KycStatus
import app.prepaidcard.PrepaidCardDepositSuccess
import app.auth3.ProgressErrorView

interface PrepaidCardCheckListView : ProgressErrorView {
    fun showDepositSuccess(uiModel: PrepaidCardDepositSuccess)
    fun enableGetCard()
    fun showGetCardAction()
    fun openUrl(url: String)
    fun resetLoadingState()
    fun closeView()
    fun showCardNumber(url: String)
    /**
     * kycStatus defaults to null, and the presenter passes a status only with the KYC row.
     */
    fun addCheckAction(checkActionUiModel: CheckActionUiModel, kycStatus: KycStatus? = null)
    fun showErrorDialog(dialogId: Int, errorMessage: String?)
    fun startKycVerification(kycStatus: KycStatus, requestCode: Int)
    /** Opens the deposit flow; its result comes back to the presenter's onDepositResult. */
    fun launchDeposit()
    fun finish()
}
