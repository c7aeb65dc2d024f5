/*
 * Contract for the add-card step of a money transfer, bound to MoneyTransferAddCardView. Every
 * call carries the MoneyTransferData so the transfer context moves with it, and the selected
 * PaymentInstrument may be null.
 */
package moneytransfer.inject

import app.moneytransfer.base.MoneyTransferPresenter
import com.fenretia.wallet.moneytransfer.api.model.MoneyTransferData
import card.model.AddCardParameters
import com.fenretia.wallet.moneytransfer.data.network.model.PaymentInstrument
import com.fenretia.wallet.moneytransfer.ui.instruments.add.MoneyTransferAddCardView

interface AddInstrumentView : MoneyTransferPresenter<MoneyTransferAddCardView> {
    fun showSelectedInstrument(paymentInstrument: PaymentInstrument?, moneyTransferData: MoneyTransferData)
    fun showPaymentParameters(parameters: AddCardParameters, moneyTransferData: MoneyTransferData, paymentInstrument: PaymentInstrument?)
    fun showCardNumberInput(cardNumber: String, moneyTransferData: MoneyTransferData)
}
