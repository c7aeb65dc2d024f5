/*
 * Fetches exchange rates for a quote currency from the remote API, stores every mapped rate in the
 * local DAO, and serves both cached lookups and a polling ticker. Rates from the network go
 * through the response mapper into domain rates, then through the entity mapper into stored rows.
 * Cached lookups use the entity mapper in the other direction. The ticker calls load on every
 * pass, so each tick also rewrites the cache.
 */
package com.fenretia.wallet.crypto.domain.repository

import androidx.annotation.VisibleForTesting
import app.crypto.api.CryptoExchangeRatesApi
import com.fenretia.wallet.crypto.data.database.mapper.CryptoExchangeRateEntityMapper
import app.crypto.room.CryptoExchangeRateDao
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import app.crypto.mapper.CryptoExchangeRateMapper
import app.crypto.model.CryptoExchangeRate
class CryptoExchangeRateRepository internal constructor(
    private val service: CryptoExchangeRatesApi,
    private val dao: CryptoExchangeRateDao,
    private val exchangeRatesResponseMapper: CryptoExchangeRateMapper,
    private val exchangeRatesEntityMapper: CryptoExchangeRateEntityMapper
) {

    private suspend fun fetchRates(quoteCurrencyId: String) =
        service.getExchangeRates(quoteCurrencyId)

    /**
     * Reads only the local cache, so it returns null until a load has stored a row for this base
     * and quote pair.
     */
    suspend fun findByBaseAndQuoteCurrencyId(
        baseCurrencyId: String,
        quoteCurrencyId: String
    ) = dao.getRate(baseCurrencyId, quoteCurrencyId)?.let {
        exchangeRatesEntityMapper.toExchangeRate(it)
    }

    suspend fun load(quoteCurrencyId: String) = fetchRates(quoteCurrencyId)
        .map { exchangeRatesResponseMapper.mapRate(it) }
        .also { rates ->
            dao.insertRates(
                rates.map {
                    exchangeRatesEntityMapper.toEntity(it)
                }
            )
        }
        .filter { rate -> rate.quoteCurrencyId == quoteCurrencyId }

    // Polls the rates at a fixed interval and emits the one for the base currency
    fun loadRateTicker(
        baseCurrencyId: String,
        quoteCurrencyId: String
    ): Flow<CryptoExchangeRate> = flow {
        // The loop ends only when the collector cancels it or when load throws, in which case the
        // error reaches the collector and ends the flow.
        while (true) {
            // If no rate matches the base currency, this tick emits nothing and the loop waits
            // again.
            load(quoteCurrencyId)
                .find { rate -> rate.baseCurrencyId == baseCurrencyId }
                ?.let { emit(it) }

            // With distinctUntilChanged below, a tick whose rate equals the previous emission is
            // dropped, so collectors see only changes, checked once every 5000 ms.
            delay(RATE_CHANGE_INTERVAL_MILLIS)
        }
    }.distinctUntilChanged()

    companion object {
        @VisibleForTesting
        const val RATE_CHANGE_INTERVAL_MILLIS = 5000L
    }
}
