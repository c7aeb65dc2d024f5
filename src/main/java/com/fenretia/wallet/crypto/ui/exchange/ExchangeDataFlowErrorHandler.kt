/*
 * Passes any throwable straight to the presenter's handleError, unchanged.
 */
package com.fenretia.wallet.crypto.ui.exchange

internal fun ExchangeCalculatorPresenter.exchangeDataFlowErrorHandler(it: Throwable) {
        handleError(it)
    }
