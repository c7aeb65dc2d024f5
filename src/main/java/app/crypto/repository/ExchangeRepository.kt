/*
 * Turns currencies and amounts into exchange requests for the crypto exchange API, either as a
 * preview or as a real exchange under a trade session, and passes trade balance reads straight
 * through.
 */
package app.crypto.repository

import app.crypto.api.CryptoExchangeApi
import com.fenretia.wallet.commons.api.model.Currency
import com.fenretia.wallet.crypto.data.network.model.ExchangePreviewResponse
import com.fenretia.wallet.crypto.data.network.model.ExchangeRequest
import com.fenretia.wallet.crypto.data.network.model.ExchangeResponse
import com.fenretia.wallet.crypto.data.network.model.TradeBalancesResponse
import java.math.BigDecimal

class ExchangeRepository(
    private val exchangeService: CryptoExchangeApi
) {
    /**
     * Only currency ids are sent, and stripTrailingZeros drops redundant scale from every amount
     * and the rate, so 1.500 goes out as 1.5 and 100 becomes 1E+2.
     */
    suspend fun previewExchange(
        fromCurrency: Currency,
        fromAmount: BigDecimal,
        toCurrency: Currency,
        toAmount: BigDecimal,
        fxRate: BigDecimal
    ): ExchangePreviewResponse = exchangeService.previewExchange(
        ExchangeRequest(
            fromCurrency = fromCurrency.id,
            fromAmount = fromAmount.stripTrailingZeros(),
            toCurrency = toCurrency.id,
            toAmount = toAmount.stripTrailingZeros(),
            fxRate = fxRate.stripTrailingZeros()
        )
    )

    /**
     * Builds the same request as previewExchange but calls createExchange with tradeSessionId, so
     * the exchange is placed under that session rather than only priced.
     */
    suspend fun exchange(
        fromCurrency: Currency,
        fromAmount: BigDecimal,
        toCurrency: Currency,
        toAmount: BigDecimal,
        fxRate: BigDecimal,
        tradeSessionId: String
    ): ExchangeResponse = exchangeService.createExchange(
        tradeSessionId = tradeSessionId,
        ExchangeRequest(
            fromCurrency = fromCurrency.id,
            fromAmount = fromAmount.stripTrailingZeros(),
            toCurrency = toCurrency.id,
            toAmount = toAmount.stripTrailingZeros(),
            fxRate = fxRate.stripTrailingZeros()
        )
    )

    suspend fun getTradeBalances(): TradeBalancesResponse = exchangeService.getTradeBalances()
}
