/*
 * Lists the rendering calls MoneyTransferDetailsPresenter makes on the details screen, adding to
 * MoneyTransferView. The presenter chooses among them in several ways: options and details calls
 * by payment option type, the verified or unverified pair by KYC approval, and showDetails or
 * showAlternateDetails by whether recipient fields exist. setTitle is used when saved state or a
 * step host supplies a title resource.
 */
package com.fenretia.wallet.moneytransfer.ui

import app.moneytransfer.base.MoneyTransferView
import app.p2p.model.TransferType
import com.fenretia.wallet.moneytransfer.api.model.MoneyTransferData
import com.fenretia.wallet.moneytransfer.data.network.model.PaymentInstrument

interface MoneyTransferDetailsView : MoneyTransferView {

    fun showVerifiedDetails(moneyTransferData: MoneyTransferData)

    fun showUnverifiedDetails(moneyTransferData: MoneyTransferData)

    fun showCardOptions(moneyTransferData: MoneyTransferData)

    fun showBankTransferOptions(moneyTransferData: MoneyTransferData)

    fun showBankwireOptions(moneyTransferData: MoneyTransferData)

    fun showInstrumentDetails(moneyTransferData: MoneyTransferData,
                              instrument: PaymentInstrument)

    /**
     * shouldRecreateFragment is passed through unchanged from updateRecipient and is always true
     * when the SUMMARY step is shown.
     */
    fun showMoneyTransferDetails(moneyTransferData: MoneyTransferData,
                                 shouldRecreateFragment: Boolean)

    override fun hideLoading()

    fun setTitle(titleRes: Int)

    fun resetSenderStep()

    fun showRecipientType(moneyTransferData: MoneyTransferData,
                          recipientType: TransferType)

    fun showDetails(moneyTransferData: MoneyTransferData)

    fun showAlternateDetails(moneyTransferData: MoneyTransferData)

    fun showDefaultContent()

    fun showCardDetails(moneyTransferData: MoneyTransferData)

    fun showBankDetails(moneyTransferData: MoneyTransferData)
}
