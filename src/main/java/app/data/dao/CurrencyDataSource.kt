/*
 * Contract for currency storage that CurrencyDao and CurrencyDaoWrapper both implement; every
 * method suspends, and the by-id lookups return nullable results for missing currencies.
 */
package app.data.dao

import com.fenretia.wallet.commons.api.model.Currency

interface CurrencyDataSource {
    suspend fun insertCurrencies(currencies: List<Currency>)
    suspend fun getAllCurrencies(): List<Currency>
    suspend fun getCurrenciesByCrypto(isCrypto: Boolean): List<Currency>
    suspend fun getCurrencyById(currencyId: String): Currency?
    suspend fun getFiatCurrencyById(currencyId: String): Currency?
    suspend fun getCurrencyCount(): Int
}
