/*
 * Suspending transform that maps each preview of direction and amount to a flow emitting one
 * calculation summary, computed by the presenter's repository after a one-second wait.
 */
package com.solvibex.skrillpayments.v2.ui.moneytransfer.calculator

import iq.CalculatorState
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import uq.SummaryData

internal class LatestCalculationTransform(
	val state: CalculatorState,
	val presenter: com.solvibex.skrillpayments.v2.ui.moneytransfer.calculator.MoneyTransferCalculatorPresenter
) : suspend (FlowCollector<SummaryData>, MoneyTransferCalculatorPresenter.PreviewData) -> Unit {
	public override suspend fun invoke(flowCollector: FlowCollector<SummaryData>, value: MoneyTransferCalculatorPresenter.PreviewData) {
		flowCollector.emitAll(
			flow {
				// debounce before requesting a new calculation
				delay(1000L)
				// The direction is written into the shared state before calculate runs, and
				// calculate receives that same state.
				state.put("direction", value.direction)
				emit(presenter.moneyTransferRepository.calculate(value.direction, value.amount, false, state))
			}
			)
		}
}
