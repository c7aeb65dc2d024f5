/*
 * Turns a risk-provider error into a message on the view. It first checks the error type and
 * payload, then prefers a string resource mapped from the message code, and falls back to the
 * default text carried in the error data.
 */
package com.solvibex.skrillpayments.v2.ui.riskProvider

import analytics.AnalyticsHub as Tracker
import com.solvibex.skrillpayments.core.data.DataException
import com.solvibex.skrillpayments.core.network.error.ErrorType
import com.solvibex.skrillpayments.v2.data.model.RiskProviderError
import com.solvibex.skrillpayments.v2.ui.BasePresenter

class RiskProviderErrorPresenter(tracker: Tracker, private val errorMapper: ErrorMapper) : BasePresenter<RiskProviderErrorView>(tracker), RiskProviderErrorActions {

    override fun onDoneClicked() = updateView { it.navigateToDashboard() }

    override fun handleError(error: DataException) {
        val data = error.data as? RiskProviderError
        // A wrong error type, or a payload that is not a RiskProviderError, is reported to the
        // error handler and the view is left untouched.
        if (error.type != ErrorType.RISK_PROVIDER_ERROR || data == null) {
            errorHandler.report(IllegalArgumentException("Provided error is not from risk provider or parsing failed."))
            return
        }

        // if the message code is mapped to a string resource
        val errorMessageId = errorMapper.mapMessage(data.message)
        if (errorMessageId != null) {
            updateView { it.showErrorResId(errorMessageId) }
            return
        }

        // otherwise show default message
        val defaultMessageText = data.defaultMessageText
        // If the code has no mapping and the default text is null, the view gets no message at
        // all.
        if (defaultMessageText != null) {
            updateView { it.showErrorText(defaultMessageText) }
        }
    }
}
