/*
 * Defines the calls a presenter makes on the confirmation screen, on top of ProgressErrorView.
 * They render content, errors and the countdown; show message dialogs keyed by a dialog id that
 * comes back through the activity's dialog callbacks; and start other flows such as the deposit,
 * the balance picker and the transaction status screen. Two setters give the screen the preview
 * models that it later passes back to the presenter.
 */
package com.fenretia.wallet.zendarix.ui.confirmation

import app.auth3.ProgressErrorView
import app.balance3.MeltaRioUiModel
import app.deposit3.DepositInput
import app.payment.confirmation.ConfirmationPreviewData
import payment.confirmation.ConfirmationAction
import payment.confirmation.ConfirmationInstrumentUiModel
import payment.confirmation.ConfirmationPreviewUiModel
import payment.confirmation.DepositFailureUiModel
import payment.confirmation.PaymentDataUiModel
import payment.confirmation.PaymentInstrumentUiModel
import payment.confirmation.TransactionStatusUiModel

interface ZendaRixConfirmationView : ProgressErrorView {

    fun showPaymentData(paymentDataUiModel: PaymentDataUiModel)
    fun showConfirmationDetails(confirmationInstrumentUiModel: ConfirmationInstrumentUiModel)
    /**
     * The implementation re-enables the payment option card and attaches a retry action.
     */
    fun showPaymentOption(confirmationInstrumentUiModel: ConfirmationInstrumentUiModel)
    fun showCountdown(minutes: Long, seconds: Long)
    fun hideConfirmationDetails()
    fun showDisclaimer(text: String)
    /**
     * clickableParts is the part of text that becomes a link which calls selectMeltaRio.
     */
    fun showDisclaimerError(text: String, clickableParts: String)
    fun showPaymentOptionError(text: String)
    fun showMeltaRio(meltaRioUiModel: MeltaRioUiModel)
    fun onButtonAction(buttonAction: ConfirmationAction)
    fun showDepositSuccess(dialogId: Int, depositAmount: String)
    fun launchDeposit(depositInput: DepositInput)
    fun showFailureDialog(dialogId: Int, failureDialogUiModel: DepositFailureUiModel)
     fun showFailureDialogWithSecondary(
        dialogId: Int,
        failureDialogUiModel: DepositFailureUiModel,
        secondaryButtonText: String,
    )
    fun launchPaymentInstrumentPicker()
    /**
     * Changes only the stored preview's selected instrument and redraws nothing.
     */
    fun updatePaymentInstrument(paymentInstrumentUiModel: PaymentInstrumentUiModel)
    /**
     * Dismisses the tagged message dialog without firing its dismiss callback.
     */
    fun dismissMessageDialog()
    fun showPaymentDetails()
    fun closeScreen()
    fun setConfirmButtonVisible(isVisible: Boolean)
    fun setAddMoneyVisible(isVisible: Boolean)
    fun openTransactionStatus(transactionStatusUiModel: TransactionStatusUiModel)
    fun resetPaymentOption()
    fun stopPaymentOptionLoading()
    /**
     * Until this is called, confirm, add money and the deposit result all reach the presenter with
     * a null preview.
     */
    fun setConfirmationPreview(confirmationPreviewUiModel: ConfirmationPreviewUiModel)
    fun setConfirmationPreviewData(confirmationPreviewData: ConfirmationPreviewData)

}
