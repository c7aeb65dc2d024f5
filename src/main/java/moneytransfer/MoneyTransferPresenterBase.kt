/*
 * Declares the presenter steps shared by money transfer screens, typed by a view that extends
 * MoneyTransferViewContract: listing instruments, showing transfer details and a summary, and
 * choosing a pay-with method or a payment instrument against a MoneyTransferData.
 */
package moneytransfer

import com.fenretia.wallet.moneytransfer.api.model.MoneyTransferData
import com.fenretia.wallet.moneytransfer.data.network.model.PaymentInstrument
import com.fenretia.wallet.moneytransfer.ui.calculator.MoneyTransferPaymentMethodUiModel as PaymentMethodUiModel

interface MoneyTransferPresenterBase<V : MoneyTransferViewContract> : app.moneytransfer.base.MoneyTransferPresenter<V> {

    fun showInstruments()

    fun showTransferDetails(moneyTransferData: MoneyTransferData)

    fun showSummary(moneyTransferData: MoneyTransferData)

    fun selectPayWithMethod(
        moneyTransferData: MoneyTransferData,
        selectedPayWithMethod: PaymentMethodUiModel
    )

    fun selectPaymentInstrument(instrument: PaymentInstrument, moneyTransferData: MoneyTransferData)
}
