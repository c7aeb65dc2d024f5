package com.fenretia.wallet.crypto.ui.exchange

import app.crypto.model.CryptoExchangeRate
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits nothing on failure, so the exchange state keeps whatever it held before.
 */
class ProductAndRateErrorHandler  {

    // Errors from the rate flow are ignored.
    suspend operator fun invoke(collector: FlowCollector<CryptoExchangeRate>, e: Throwable) {
    }

}
