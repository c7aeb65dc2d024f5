/*
 * Waits 200 milliseconds, then recalculates the exchange for the given exchange data.
 */
package com.fenretia.wallet.crypto.ui.exchange

import app.crypto.exchange.ExchangeData
import kotlinx.coroutines.delay

internal suspend fun ExchangeCalculatorPresenter.exchangeDataFlowCollector(state: ExchangeData) {
    delay(200)
    recalculateExchange(state)
}
