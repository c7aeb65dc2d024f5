/*
 * A suspend wrapper over ExchangeApi that fetches an FX rate for a base and quote currency pair
 * and submits exchange requests, passing arguments through unchanged.
 */
package exchange3

import app.exchange.api.ExchangeApi
import com.fenretia.wallet.exchange.data.network.model.ExchangeRequest
import com.fenretia.wallet.exchange.data.network.model.FxRateResponse

class ExchangeRepository(private val exchangeService: ExchangeApi) {

    suspend fun getFxRate(baseCurrencyId: String, quoteCurrencyId: String): FxRateResponse =
        exchangeService.getFxRate(
            baseCurrencyId = baseCurrencyId,
            quoteCurrencyId = quoteCurrencyId
        )

    /**
     * Any exception from the service call reaches the caller.
     */
    suspend fun submitExchange(exchangeRequest: ExchangeRequest) {
        exchangeService.submitExchange(exchangeRequest)
    }
}
