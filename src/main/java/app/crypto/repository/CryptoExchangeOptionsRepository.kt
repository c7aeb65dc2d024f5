/*
 * Keeps a local cache of exchange options in step with the products API and answers currency
 * lookups from it. loadCryptoProducts fetches the options, maps them with toModels, replaces the
 * whole cache, then reads it back and maps the rows to models. The two maintenance lookups and
 * loadCryptoExchangeOption go through it, so each call hits the network and rewrites the cache.
 * The find methods read only the cache, so they see whatever the last refresh stored. The rates
 * lookup maps responses directly, leaves the cache alone and turns a failed fetch into an empty
 * result.
 */
package app.crypto.repository

import app.crypto.api.CryptoProductsApi
import app.crypto.mapper.CryptoExchangeOptionMapper
import app.crypto.model.CryptoExchangeOption
import app.crypto.room.CryptoExchangeOptionDao
import com.fenretia.wallet.crypto.data.network.model.CryptoExchangeOptionResponse
import com.fenretia.wallet.crypto.data.network.model.CryptoMaintenanceResponse

class CryptoExchangeOptionsRepository(
    private val exchangeOptionsService: CryptoProductsApi,
    private val exchangeOptionsDao: CryptoExchangeOptionDao,
    private val mapper: CryptoExchangeOptionMapper
) {

    suspend fun findByBaseAndQuoteCurrencyId(
        baseCurrencyId: String,
        quoteCurrencyId: String
    ): CryptoExchangeOption {
        val exchangeOption = exchangeOptionsDao.getOption(baseCurrencyId, quoteCurrencyId)
        // requireNotNull throws IllegalArgumentException when the cache holds no option for this
        // currency pair.
        return mapper.mapModel(requireNotNull(exchangeOption))
    }

    suspend fun findByBaseCurrencyId(baseCurrencyId: String): List<CryptoExchangeOption> {
        val exchangeOptions = exchangeOptionsDao.getOptionsByBaseCurrency(baseCurrencyId)
        return mapper.mapModels(exchangeOptions)
    }

    suspend fun loadCryptoCurrenciesInMaintenance(): Map<String, CryptoMaintenanceResponse> {
        return loadCryptoProducts().mapNotNull { option ->
            val maintenance = option.maintenance
            // Only active maintenance counts. The key is the base currency, so if one base appears
            // under several quote currencies, toMap keeps the last matching entry.
            if (maintenance != null && maintenance.isActive) {
                option.baseCurrencyId to maintenance
            } else {
                null
            }
        }.toMap()
    }

    suspend fun loadCryptoCurrenciesInMaintenanceBy(quoteCurrencyId: String): Map<String, CryptoMaintenanceResponse> {
        return loadCryptoProducts().mapNotNull { option ->
            val maintenance = option.maintenance
            // Same as the unfiltered lookup, but only options quoted in the given currency count,
            // compared exactly and case-sensitively.
            if (maintenance != null && maintenance.isActive && option.quoteCurrencyId == quoteCurrencyId) {
                option.baseCurrencyId to maintenance
            } else {
                null
            }
        }.toMap()
    }

    suspend fun loadCryptoCurrenciesWithRatesInMaintenance(): Map<String, CryptoMaintenanceResponse> {
        // A failed request is treated as having no exchange options
        val responses = runCatching { fetchExchangeOptions() }.getOrDefault(emptyList())

        return mapper.mapOptions(responses).mapNotNull { option ->
            val maintenance = option.maintenance
            // This selects options whose maintenance has no rates, whether or not that maintenance
            // is active.
            if (maintenance != null && maintenance.hasRates.not()) {
                option.baseCurrencyId to maintenance
            } else {
                null
            }
        }.toMap()
    }

    suspend fun loadCryptoExchangeOption(baseCurrencyId: String): CryptoExchangeOption? {
        // Matching ignores case, so "btc" finds "BTC". The result is null when nothing matches.
        return loadCryptoProducts().firstOrNull { cryptoCurrency ->
            cryptoCurrency.baseCurrencyId.equals(baseCurrencyId, true)
        }
    }

    suspend fun loadCryptoProducts(): List<CryptoExchangeOption> {
        // If the fetch throws, it does so before the delete, so the old cache stays in place.
        val responses = fetchExchangeOptions()
        val exchangeOptions = mapper.toModels(responses)

        // Replace the cached options with the freshly fetched ones
        exchangeOptionsDao.deleteAllOptions()
        exchangeOptionsDao.insertOptions(exchangeOptions)
        // The result is read back from the cache rather than taken from the fetched list, so
        // callers get what was actually stored.
        val updatedEntities = exchangeOptionsDao.getAllOptions()

        return mapper.mapModels(updatedEntities)
    }

    /**
     * Both callers here use the default, so false is always sent.
     */
    private suspend fun fetchExchangeOptions(shouldRemoveMaintenanceCurrencies: Boolean = false): List<CryptoExchangeOptionResponse> {
        return exchangeOptionsService.getProducts(shouldRemoveMaintenanceCurrencies)
    }
}
