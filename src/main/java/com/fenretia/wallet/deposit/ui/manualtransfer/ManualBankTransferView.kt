/*
 * Declares what the bank details screen can show, on top of ProgressErrorView: a description with
 * bold substrings, a chosen option, instruction rows, share text and disclaimers.
 */
package com.fenretia.wallet.deposit.ui.manualtransfer

import deposit.disclaimer.DisclaimerUiModel
import payment.instructions.PaymentInstructionUiModel
import app.auth3.ProgressErrorView

interface ManualBankTransferView : ProgressErrorView {
    fun showDescription(descriptions: String, vararg boldParts: String)
    fun showBankDetailOption(bankDetailOption: String)
    fun showBankDetailsList(bankDetailsListViewModels: List<PaymentInstructionUiModel>)
    fun shareBankDetails(shareMessage: String)
    fun showDisclaimers(disclaimers: List<DisclaimerUiModel>)
}
