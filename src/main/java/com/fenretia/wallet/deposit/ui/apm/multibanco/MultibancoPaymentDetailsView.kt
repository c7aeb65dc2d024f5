/*
 * Lists the callbacks the presenter uses to drive the screen: it shows instructions, disclaimers,
 * loading, errors and a copy notice, and ends with success, pending or failure.
 */
package com.fenretia.wallet.deposit.ui.apm.multibanco

import app.auth3.ProgressErrorView
import deposit6.DepositFundsUpload
import deposit.disclaimer.DisclaimerUiModel
import payment.instructions.PaymentInstructionUiModel

interface MultibancoPaymentDetailsView : ProgressErrorView {
    fun showInstructions(paymentInstructions: List<PaymentInstructionUiModel>)
    fun showDisclaimers(disclaimers: List<DisclaimerUiModel>)
    fun showToast(text: String)
    fun showSuccess()
    fun showPending()
    fun showFailure(depositFundsUpload: DepositFundsUpload)
    fun showErrorMessage(message: String)
    override fun showLoading()
}
