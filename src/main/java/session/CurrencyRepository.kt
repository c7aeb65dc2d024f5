/*
 * Declares suspending currency lookups and loads. The single-item getters may return null, while
 * the list loaders return non-null lists.
 */
package session

import com.fenretia.wallet.commons.api.model.Currency

interface CurrencyRepository {
    suspend fun fetchCurrencies(): List<Currency>
    /**
     * The force flag defaults to false when callers omit it.
     */
    suspend fun loadCurrencies(isCryptoOnly: Boolean, force: Boolean = false): List<Currency>
    suspend fun getCurrencyById(currencyId: String): Currency?
    suspend fun loadCurrenciesExcluding(cryptoCurrenciesInMaintenance: Set<String>): List<Currency>
    suspend fun getCurrencyByCode(currencyId: String): Currency?
    suspend fun refreshCurrencies(force: Boolean)
}
