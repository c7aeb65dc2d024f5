/*
 * Implements CurrencyDataSource by forwarding each call unchanged to a CurrencyDao, so callers can
 * depend on the interface; results, nulls and exceptions pass straight through.
 */
package app.data.dao

import com.fenretia.wallet.commons.api.model.Currency

class CurrencyDaoWrapper(private val currencyDao: CurrencyDao) : CurrencyDataSource {
    override suspend fun insertCurrencies(currencies: List<Currency>) {
        currencyDao.insertCurrencies(currencies)
    }

    override suspend fun getAllCurrencies(): List<Currency> =
        currencyDao.getAllCurrencies()

    override suspend fun getCurrenciesByCrypto(isCrypto: Boolean): List<Currency> =
        currencyDao.getCurrenciesByCrypto(isCrypto)

    override suspend fun getCurrencyById(currencyId: String): Currency? =
        currencyDao.getCurrencyById(currencyId)

    override suspend fun getFiatCurrencyById(currencyId: String): Currency? =
        currencyDao.getFiatCurrencyById(currencyId)

    override suspend fun getCurrencyCount(): Int =
        currencyDao.getCurrencyCount()
}
