/*
 * A shared base presenter for money transfer screens that turns errors into view commands.
 * handleError and handleErrorAs both go through runErrorHandling, which clears the current error
 * on the view before MoneyTransferErrors routes the failure to a one-off handler. That handler
 * maps each outcome to a dismiss, a message, an alert, or the base presenter's own handleError.
 */
package com.solvibex.skrillpayments.v2.ui.moneytransfer

import androidx.annotation.StringRes
import analytics.AnalyticsHub as Tracker
import com.solvibex.skrillpayments.v2.ui.BasePresenter

abstract class MoneyTransferPresenter<V : CreateAlertView>(
    tracker: Tracker
) : BasePresenter<V>(tracker), MoneyTransferContract<V> {

    override fun handleError(throwable: Throwable) {
        runErrorHandling {
            MoneyTransferErrors.handleThrowable(throwable, createErrorResult(throwable))
        }
    }

    override fun showLoading() = onView(ShowLoadingAction::run)

    private fun runErrorHandling(errorHandlingAction: () -> Unit) {
        // Clearing runs before the handler, so a previous error is removed before the new outcome
        // is shown.
        onView(ClearErrorAction::run)
        errorHandlingAction()
    }

    /**
     * A handler is built for each error so that onUnhandledError can pass that same throwable on
     * to the base handler.
     */
    private fun createErrorResult(throwable: Throwable) = object : MoneyTransferErrorHandler() {
        override fun onDismissError() {
            onView(DismissErrorAction::run)
        }

        override fun onErrorMessage(@StringRes title: Int, @StringRes message: Int) {
            onView(ShowErrorMessageAction(title, message)::run)
        }

        override fun onErrorAlert() {
            onView(ShowErrorAlertAction::run)
        }

        // Falls back to the base presenter's error handling
        override fun onUnhandledError() {
            super@MoneyTransferPresenter.handleError(throwable)
        }
    }

    /**
     * This extension lets subclasses route a known error type instead of having the throwable
     * classified. The throwable is used only if the fallback for unhandled errors runs.
     */
    fun Throwable.handleErrorAs(error: MoneyTransferErrorType) = runErrorHandling {
        MoneyTransferErrors.handleErrorType(error, createErrorResult(this))
    }

    private object ClearErrorAction {
        fun run(view: CreateAlertView) = view.clearError()
    }

    private object ShowLoadingAction {
        fun run(view: CreateAlertView) = view.showLoading()
    }

    private object ShowErrorAlertAction {
        fun run(view: CreateAlertView) = view.showErrorAlert()
    }

    private object DismissErrorAction {
        fun run(view: CreateAlertView) = view.dismissError()
    }

    private class ShowErrorMessageAction(
        @StringRes private val title: Int,
        @StringRes private val message: Int
    ) {
        fun run(view: CreateAlertView) = view.showErrorMessage(title, message)
    }
}
