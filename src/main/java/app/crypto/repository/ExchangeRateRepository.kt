/*
 * Resolves a currency's rate against EUR by fetching and mapping it once per currency, then
 * serving it from a concurrent in-memory map.
 */
package app.crypto.repository

import app.fxrate.FxRateApi
import app.crypto.mapper.FxRateMapper
import java.math.BigDecimal
import java.util.concurrent.ConcurrentHashMap

class ExchangeRateRepository(
    private val exchangeRateService: FxRateApi,
    private val fxRateResponseMapper: FxRateMapper
) {
    // Rates against EUR, cached per base currency
    private var rateCache = ConcurrentHashMap<String, BigDecimal>()

    suspend fun getCurrentFxRate(
        baseCurrencyId: String
    ): BigDecimal {
        // If two callers miss at once, both fetch, but putIfAbsent keeps the first stored rate and
        // both calls return that one.
        return rateCache[baseCurrencyId]
            ?: exchangeRateService.getFxRate(baseCurrencyId, "EUR")
                .let(fxRateResponseMapper::mapFxRate)
                .let { fxRate ->
                    rateCache.putIfAbsent(baseCurrencyId, fxRate) ?: fxRate
                }
    }
}
