package com.fenretia.wallet.commons.domain.repository

import com.fenretia.wallet.commons.api.model.Currency
import session.CurrencyRepository
import dao.CurrencyDao
import service.CurrencyService

/**
 * Answers from the local DAO and calls the service only when the store is empty or a refresh is
 * forced.
 */
class CurrencyRepositoryImpl(
    private val currencyService: CurrencyService,
    private val currencyDao: CurrencyDao
) : CurrencyRepository {

    // Fetches currencies from the backend, caches them and then answers from the local cache
    private suspend fun loadRemoteCurrencies(
        shouldLoadCrypto: Boolean,
        shouldLoadSmtCurrencies: Boolean
    ): List<Currency> {
        val currencies = currencyService.getCurrencies()
        currencyDao.insertCurrencies(currencies)
        // The check comes after the insert, so an empty response is still passed to the DAO.
        // Returning here stops the loop where loadWalletAndSmtCurrencies would see a count of 0
        // again and fetch again.
        if (currencies.isEmpty()) return currencies

        // When the SMT flag is set, shouldLoadCrypto is ignored.
        return if (shouldLoadSmtCurrencies) {
            loadWalletAndSmtCurrencies()
        } else {
            loadCryptoCurrencies(shouldLoadCrypto)
        }
    }

    private suspend fun loadCryptoCurrencies(shouldLoadCrypto: Boolean) =
        currencyDao.getCurrencies(shouldLoadCrypto)

    private suspend fun loadWalletCurrencies(): List<Currency> = currencyDao.getWalletCurrencies()

    override suspend fun loadWalletAndSmtCurrencies(): List<Currency> {
        // A count of 0 means nothing is cached. That triggers the remote fetch, which then calls
        // back into this method once the store is filled.
        return if (currencyDao.getCurrenciesCount() == 0) {
            loadRemoteCurrencies(
                shouldLoadCrypto = false,
                shouldLoadSmtCurrencies = true
            )
        } else {
            loadWalletCurrencies()
        }
    }

    // Falls back to searching the full wallet and SMT list when the direct lookup finds nothing
    override suspend fun loadWalletOrSmtCurrencyByIdV2(currencyId: String): Currency? {
        // On a miss, the fallback may trigger a remote fetch if the store is empty.
        return currencyDao.getWalletOrSmtCurrencyById(currencyId)
            ?: loadWalletAndSmtCurrencies().find { currencyId == it.id }
    }

    override suspend fun loadCurrencies(
        isCryptoOnly: Boolean,
        force: Boolean
    ): List<Currency> = when {
        // A forced call skips the count check and always hits the service.
        force -> loadRemoteCurrencies(isCryptoOnly, false)
        currencyDao.getCurrenciesCount() == 0 -> loadRemoteCurrencies(isCryptoOnly, false)
        else -> loadCryptoCurrencies(isCryptoOnly)
    }

    override suspend fun loadCurrencyById(currencyId: String): Currency? {
        return currencyDao.getCurrencyById(currencyId)
    }

    override suspend fun setInMaintenanceToCryptoCurrencies(cryptoCurrenciesInMaintenance: Set<String>): List<Currency> {

        // Loads the crypto-only list and sets each flag from the set. For example, with {"A"}, A
        // becomes true and B becomes false, so earlier flags are cleared.
        val currencyList = loadCurrencies(true).map { currency ->
            currency.copy(isInMaintenance = cryptoCurrenciesInMaintenance.contains(currency.id))
        }

        // The updated list is written back through insertCurrencies and returned.
        currencyDao.insertCurrencies(currencyList)

        return currencyList
    }

    companion object
}
