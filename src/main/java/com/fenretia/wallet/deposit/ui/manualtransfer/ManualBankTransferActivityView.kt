/*
 * Declares the three outcomes the manual transfer presenter can render, on top of progress and
 * error display.
 */
package com.fenretia.wallet.deposit.ui.manualtransfer

import app.auth3.ProgressErrorView
import bankdetails.BankDetailUiModel

internal interface ManualBankTransferActivityView : ProgressErrorView {

    fun showEmptyState()
    fun showSingleBankDetail(bankDetailUiModel: BankDetailUiModel)
    fun showBankDetailsList(bankDetailsList: List<BankDetailUiModel>)
}
