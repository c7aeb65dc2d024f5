/*
 * Declares the three user events a bank details presenter handles for a ManualBankTransferView:
 * option chosen, share clicked and details clicked.
 */
package com.fenretia.wallet.deposit.ui.manualtransfer

import bankdetails.BankDetailUiModel
import app.mvp.MvpPresenter

internal interface BankDetailsPresenterContract : MvpPresenter<ManualBankTransferView> {
    fun onBankDetailOptionClicked(bankDetailOption: String)
    fun onShareBankDetailsClicked(bankDetailUiModel: BankDetailUiModel)
    fun onBankDetailsClicked(bankDetailUiModel: BankDetailUiModel)
}
