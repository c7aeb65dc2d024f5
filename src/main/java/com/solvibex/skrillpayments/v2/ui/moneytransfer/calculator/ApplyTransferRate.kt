/*
 * Shows a transfer rate on a calculator view and ends its loading state.
 */
package com.solvibex.skrillpayments.v2.ui.moneytransfer.calculator

internal class ApplyTransferRate(
    private val transferRate: TransferRate,
    private val presenter: MoneyTransferCalculatorPresenter
) : (CalculatorView) -> Unit {

    override fun invoke(view: CalculatorView) {
        view.showTransferRate(transferRate)
        view.setLoading(false)
        // Runs after the rate is shown, passing the view's current send amount back to the
        // presenter.
        presenter.onAmountChanged("S", view.getSendAmount())
    }
}
