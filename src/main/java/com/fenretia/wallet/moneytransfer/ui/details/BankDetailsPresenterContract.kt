/*
 * Declares the presenter calls for the bank-details screen: rendering received details with the
 * transfer data, showing a message, and sharing the details as text.
 */
package com.fenretia.wallet.moneytransfer.ui.details

import bank.details.BankDetailsHolder
import app.moneytransfer.base.MoneyTransferPresenter
import com.fenretia.wallet.moneytransfer.api.model.MoneyTransferData

interface BankDetailsPresenterContract : MoneyTransferPresenter<BankDetailsView> {
    fun onBankDetailsReceived(bankDetails: BankDetailsHolder, moneyTransferData: MoneyTransferData)
    fun showText(text: String)
    fun shareBankDetails(bankDetails: BankDetailsHolder, moneyTransferData: MoneyTransferData)
}
