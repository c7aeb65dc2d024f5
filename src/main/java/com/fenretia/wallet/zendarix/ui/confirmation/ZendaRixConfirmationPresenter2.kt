/*
 * Declares what the confirmation activity asks of its presenter: loading the session, confirming,
 * adding money, and handling deposit, balance-selection and dialog outcomes. Many methods take the
 * activity's cached preview models as nullable parameters, because the screen holds that state and
 * sends it with each call.
 */
package com.fenretia.wallet.zendarix.ui.confirmation

import app.balance3.MeltaRioUiModel
import app.deposit3.DepositResult
import app.mvp.MvpPresenter
import app.payment.confirmation.ConfirmationPreviewData
import com.fenretia.wallet.zendarix.ui.selectbalance.SelectBalanceResult
import payment.confirmation.ConfirmationAction
import payment.confirmation.ConfirmationPreviewUiModel
import payment.confirmation.PaymentInstrumentUiModel

interface ZendaRixConfirmationPresenter2 : MvpPresenter<ZendaRixConfirmationView> {

    fun loadConfirmation(paymentSessionId: String)
    fun onRetry()
    fun handleButtonAction(buttonAction: ConfirmationAction)
    fun onInfoRequested()
    fun selectMeltaRio(meltaRioUiModel: MeltaRioUiModel?)
    /**
     * The preview argument is null if the view never received one.
     */
    fun onDepositResult(depositResult: DepositResult, paymentSessionId: String, confirmationPreviewUiModel: ConfirmationPreviewUiModel?)
    fun onBalanceSelected(
        result: SelectBalanceResult,
        paymentSessionId: String,
        confirmationPreviewData: ConfirmationPreviewData?,
        confirmationPreviewUiModel: ConfirmationPreviewUiModel?,
    )
    /**
     * Called from the activity's negative-button callback with the id of the dialog that was
     * shown.
     */
    fun onDialogConfirmed(dialogId: Int)
    fun onFailureRetry(dialogId: Int, confirmationPreviewUiModel: ConfirmationPreviewUiModel?)
    /**
     * paymentInstrument is the preview's selected instrument, so it is null whenever the preview
     * is null.
     */
    fun confirmPayment(
        paymentSessionId: String,
        paymentInstrument: PaymentInstrumentUiModel?,
        confirmationPreviewUiModel: ConfirmationPreviewUiModel?,
    )
    fun addMoney(
        confirmationPreviewUiModel: ConfirmationPreviewUiModel?,
        paymentSessionId: String,
        redirectId: String,
    )

}
