/*
 * Suspending presenter extension that returns the loadBalances() result unchanged.
 */
package com.fenretia.wallet.crypto.ui.exchange

import app.crypto.exchange.BalancesUiModel

internal suspend fun ExchangeCalculatorPresenter.balancesLoader(): BalancesUiModel {
    return loadBalances()
}
