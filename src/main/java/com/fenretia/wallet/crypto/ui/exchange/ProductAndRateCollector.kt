/*
 * Collects a flow of exchange rates, writing each rate and the fixed exchange option into a copy
 * of the presenter's exchangeDataState.
 */
package com.fenretia.wallet.crypto.ui.exchange

import app.crypto.model.CryptoExchangeOption
import app.crypto.model.CryptoExchangeRate
import kotlinx.coroutines.flow.FlowCollector

class ProductAndRateCollector (
    private val presenter: ExchangeCalculatorPresenter,
    private val exchangeOption: CryptoExchangeOption,
) : FlowCollector<CryptoExchangeRate> {

    override suspend fun emit(value: CryptoExchangeRate) {
        // A null state stays null, so no copy is made.
        val updateData = presenter.exchangeDataState.value?.copy(
            exchangeRate = value,
            exchangeOption = exchangeOption,
        )
        presenter.exchangeDataState.value = updateData
    }

}
