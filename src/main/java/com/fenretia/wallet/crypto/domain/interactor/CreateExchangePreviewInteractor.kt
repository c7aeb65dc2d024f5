/*
 * Produces exchange previews for buying or selling between two currencies. It looks up the pair's
 * option record and truncates the base-currency amount to that record's precision, both before
 * calling the exchange repository and on the response it returns. For a buy, the target currency
 * is the base of the pair; for a sell, the source currency is. The periodic variant wraps the
 * single preview in an endless polling flow that runs on the IO dispatcher and passes on only
 * previews that differ from the last one emitted.
 */
package com.fenretia.wallet.crypto.domain.interactor

import androidx.annotation.VisibleForTesting
import com.fenretia.wallet.commons.api.model.Currency
import com.fenretia.wallet.crypto.data.network.model.ExchangePreviewResponse
import dispatchers.DispatchersProvider
import java.math.BigDecimal
import java.math.RoundingMode
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import app.crypto.model.TradeSide
import app.crypto.repository.CryptoExchangeOptionsRepository
import app.crypto.repository.ExchangeRepository

class CreateExchangePreviewInteractor(
    private val exchangeRepository: ExchangeRepository,
    private val cryptoExchangeOptionsRepository: CryptoExchangeOptionsRepository,
    private val dispatchersProvider: DispatchersProvider
) {

    /**
     * Only the base-currency amount is truncated; the other amount and fxRate are passed to the
     * repository unchanged.
     */
    suspend fun createExchangePreview(
        type: TradeSide,
        fromCurrency: Currency,
        fromAmount: BigDecimal,
        toCurrency: Currency,
        toAmount: BigDecimal,
        fxRate: BigDecimal,
    ): ExchangePreviewResponse {
        return when (type) {
            // Buying means receiving the base currency, so the pair is looked up with toCurrency
            // as base and fromCurrency as quote.
            TradeSide.BUY -> {
                val cryptoExchangeOption =
                    cryptoExchangeOptionsRepository.findByBaseAndQuoteCurrencyId(
                        baseCurrencyId = toCurrency.id,
                        quoteCurrencyId = fromCurrency.id,
                    )

                // RoundingMode.DOWN truncates toward zero, so with precision 4 an amount of
                // 0.123456 becomes 0.1234 and is never rounded up beyond what was entered.
                val adjustedToAmount = toAmount.setScale(
                    cryptoExchangeOption.precision,
                    RoundingMode.DOWN
                )

                val exchangeResponse = exchangeRepository.previewExchange(
                    fromCurrency = fromCurrency,
                    fromAmount = fromAmount,
                    toCurrency = toCurrency,
                    toAmount = adjustedToAmount,
                    fxRate = fxRate
                )

                // The response amount is truncated again with the same precision, so the preview
                // never shows more digits than the pair allows.
                exchangeResponse.copy(toAmount = exchangeResponse.toAmount.setScale(cryptoExchangeOption.precision, RoundingMode.DOWN))
            }

            // Selling mirrors the buy case: fromCurrency is the base, so fromAmount is the side
            // that is truncated.
            TradeSide.SELL -> {
                val cryptoExchangeOption =
                    cryptoExchangeOptionsRepository.findByBaseAndQuoteCurrencyId(
                        baseCurrencyId = fromCurrency.id,
                        quoteCurrencyId = toCurrency.id,
                    )

                val adjustedFromAmount = fromAmount.setScale(cryptoExchangeOption.precision, RoundingMode.DOWN)

                val exchangeResponse = exchangeRepository.previewExchange(
                    fromCurrency = fromCurrency,
                    fromAmount = adjustedFromAmount,
                    toCurrency = toCurrency,
                    toAmount = toAmount,
                    fxRate = fxRate
                )

                exchangeResponse.copy(fromAmount = exchangeResponse.fromAmount.setScale(cryptoExchangeOption.precision, RoundingMode.DOWN))
            }
        }
    }

    // Emits a fresh preview after every interval; failed attempts are skipped.
    fun createExchangePreviewPeriodically(
        type: TradeSide,
        fromCurrency: Currency,
        fromAmount: BigDecimal,
        toCurrency: Currency,
        toAmount: BigDecimal,
        fxRate: BigDecimal
    ): Flow<ExchangePreviewResponse> = flow {
        // The loop ends only when the collector cancels, and distinctUntilChanged compares
        // responses by equality, so repeated identical previews are not emitted again.
        while (true) {
            // The wait comes before each attempt, so the first preview arrives no sooner than one
            // interval after collection starts.
            delay(UPDATE_INTERVAL)
            runCatching {
                createExchangePreview(
                    type = type,
                    fromCurrency = fromCurrency,
                    fromAmount = fromAmount,
                    toCurrency = toCurrency,
                    toAmount = toAmount,
                    fxRate = fxRate,
                )
            }.onSuccess { exchangePreviewResponse ->
                emit(exchangePreviewResponse)
            }
        }
    }.distinctUntilChanged().flowOn(dispatchersProvider.io())


    companion object {
        // Milliseconds passed to delay, which makes the polling interval five seconds.
        @VisibleForTesting
        const val UPDATE_INTERVAL = 5000L
    }
}
