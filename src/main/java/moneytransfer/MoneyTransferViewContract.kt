/*
 * Lists the display states a money transfer screen must support on top of the base transfer view:
 * hiding loading, empty, retry, error and eligibility-error states, instrument and pay-with method
 * lists, transfer data, confirmation and success.
 */
package moneytransfer

import com.fenretia.wallet.moneytransfer.api.model.MoneyTransferData
import com.fenretia.wallet.moneytransfer.data.network.model.PaymentInstrument
import com.fenretia.wallet.moneytransfer.ui.calculator.MoneyTransferPaymentMethodUiModel as PaymentMethodUiModel

interface MoneyTransferViewContract : app.moneytransfer.base.MoneyTransferView {

    override fun hideLoading()

    fun showEmptyState()

    fun showInstruments(instruments: List<PaymentInstrument>)

    fun showTransferData(moneyTransferData: MoneyTransferData)

    fun showPayWithMethods(paymentMethodUiModels: List<PaymentMethodUiModel>)

    fun showRetry()

    fun showConfirmation(moneyTransferData: MoneyTransferData)

    fun showSuccess()

    fun hideError()

    fun showEligibilityError()

}
