/*
 * Lists what the payment details screen asks its presenter to do: load details when it opens,
 * handle a tap on an instruction, submit the shown instructions and confirm the deposit.
 */
package com.fenretia.wallet.deposit.ui.apm.multibanco

import app.mvp.MvpPresenter
import deposit6.DepositFundsUpload
import payment.instructions.PaymentInstructionUiModel

interface MultibancoPaymentDetailsContract : MvpPresenter<MultibancoPaymentDetailsView> {
    fun loadPaymentDetails(depositFundsUpload: DepositFundsUpload)
    fun onInstructionSelected(itemText: String)
    fun submitInstructions(instructions: List<PaymentInstructionUiModel>)
    fun confirmDeposit(depositFundsUpload: DepositFundsUpload)
}
