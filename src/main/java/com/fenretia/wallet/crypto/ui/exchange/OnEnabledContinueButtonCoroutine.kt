/*
 * Posts the trade exchange order details completed usage event when event data is present; null
 * data posts nothing.
 */
package com.fenretia.wallet.crypto.ui.exchange

import app.crypto.model.UsageEventData

internal suspend fun ExchangeCalculatorPresenter.onEnabledContinueButtonCoroutine(usageEventData: UsageEventData?) {
    if (usageEventData != null) {
        getCryptoUsageEventInteractor().postTradeExchangeOrderDetailsCompletedEvent(usageEventData)
    }
}
