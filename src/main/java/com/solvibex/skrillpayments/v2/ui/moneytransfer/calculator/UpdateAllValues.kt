/*
 * Updates the recipient side in one pass. It writes currency info and text under the "R" tag, then
 * shows the delivery methods with the selected one, and finally reports the view's amount input to
 * the presenter under "S".
 */
package com.solvibex.skrillpayments.v2.ui.moneytransfer.calculator

import transfermodel.CurrencyInfo
import calculatorview.DeliveryMethodUiModel
import calculatorview.MoneyTransferCalculatorView

internal class UpdateAllValues(
    private val currencyInfo: CurrencyInfo,
    private val text: String,
    private val deliveryMethods: List<DeliveryMethodUiModel>,
    private val selectedMethod: DeliveryMethodUiModel,
    private val presenter: MoneyTransferCalculatorPresenter
) : (MoneyTransferCalculatorView) -> Unit {
    override fun invoke(view: MoneyTransferCalculatorView) {
        view.setCurrency("R", currencyInfo, text)
        view.showDeliveryMethods(deliveryMethods, selectedMethod)
        // amountInput is read here, after both view updates above, so the presenter receives the
        // input as it stands at that point.
        presenter.onAmountChanged("S", view.amountInput())
    }
}
