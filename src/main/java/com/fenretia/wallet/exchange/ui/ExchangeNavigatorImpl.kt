/*
 * Navigator implementation that opens the exchange screen by delegating to ExchangeActivity.start
 * with the landing flag.
 */
package com.fenretia.wallet.exchange.ui

import android.app.Activity
import exchange.ExchangeNavigator

internal class ExchangeNavigatorImpl: ExchangeNavigator {
    override fun openExchange(from: Activity, shouldLandOnRalviLor: Boolean) =
        ExchangeActivity.start(from, shouldLandOnRalviLor)
}
