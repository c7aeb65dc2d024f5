/*
 * Captures a preview response and two label texts. On invoke it resets the views and shows the
 * summary, fills it with the response's amount and currency, and then sets the first and second
 * labels.
 */
package com.solvibex.skrillpayments.v2.ui.moneytransfer.calculator

import transfermodel.PreviewResponse
import calculatorview.MoneyTransferCalculatorView

internal class RenderSummary(
    private val response: PreviewResponse,
    private val firstText: String,
    private val secondText: String
) :
    (MoneyTransferCalculatorView) -> Unit {
    override fun invoke(view: MoneyTransferCalculatorView) {
        view.resetViews()
        view.showSummary()
        view.setSummary(response.summaryAmount(), response.summaryCurrency())
        view.setFirstLabel(firstText)
        view.setSecondLabel(secondText)
    }

}
