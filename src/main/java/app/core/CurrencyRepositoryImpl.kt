package app.core

import com.fenretia.wallet.commons.api.model.Currency
import app.data.dao.CurrencyDataSource
import app.currency3.CurrencyRepository as DefaultCurrencyRepository
import app.wallet.api.CurrencyRepository as WalletCurrencyRepository
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import session.CurrencyRepository

@Suppress("TooManyFunctions")
internal class CurrencyRepositoryImpl(
    private val currencyRemoteDataSource: WalletCurrencyRepository,
    private val currencyDefaultDataSource: DefaultCurrencyRepository,
    currencyLocalDataSourceDelegate: CurrencyDataSource,
) : CurrencyRepository {

    private val mutex: Mutex = Mutex()
    private var lastDataUnreliable: Boolean = false
    private val localDataSource: CurrencyDataSource = MonitorProtectedLocalDataSource(currencyLocalDataSourceDelegate)

    @Suppress("NestedBlockDepth")
    override suspend fun loadCurrencies(isCryptoOnly: Boolean, force: Boolean): List<Currency> =
        when {
            // A forced load rethrows remote errors, so the caller gets the failure and the stored
            // currencies stay unchanged.
            force -> loadRemoteCurrencies(true).let { localDataSource.loadCurrencies(isCryptoOnly) }
            else -> localDataSource.loadCurrencies(isCryptoOnly).let {
                when {
                    // An empty result triggers one remote load and a second read, which may still
                    // return empty.
                    it.isNotEmpty() -> it
                    else -> loadRemoteCurrencies().let { localDataSource.loadCurrencies(isCryptoOnly) }
                }
            }
        }

    /**
     * Returns null when the id is absent even after loading.
     */
    override suspend fun loadWalletCurrencyById(currencyId: String): Currency? =
        localDataSource.currenciesCount().loadIfEmpty { loadRemoteCurrencies() }
            .let { localDataSource.getWalletCurrencyById(currencyId) }

    /**
     * Every crypto currency is rewritten: with the set {"A"}, currencies A and B become A in
     * maintenance and B not.
     */
    override suspend fun setInMaintenanceToCryptoCurrencies(cryptoCurrenciesInMaintenance: Set<String>): List<Currency> =
        localDataSource.loadCurrencies(true).let {
            when {
                it.isNotEmpty() -> it
                else -> loadRemoteCurrencies().let { localDataSource.loadCurrencies(true) }
            }
        }.map { it.copy(isInMaintenance = it.id in cryptoCurrenciesInMaintenance) }
            .also { localDataSource.insert(it) }

    override suspend fun loadWalletOrSmtCurrencyById(currencyId: String): Currency? =
        localDataSource.currenciesCount().loadIfEmpty { loadRemoteCurrencies() }
            .let { localDataSource.getWalletOrSmtCurrencyById(currencyId) }

    override suspend fun loadWalletAndSmtCurrencies(): List<Currency> = localDataSource.loadWalletAndSmtCurrencies().let {
        when {
            it.isNotEmpty() -> it
            else -> loadRemoteCurrencies().let { localDataSource.loadWalletAndSmtCurrencies() }
        }
    }

    override suspend fun refresh(force: Boolean) {
        if (shouldRefresh(force)) {
            // A forced refresh propagates remote failures; otherwise it runs only while the last
            // stored data came from the default source.
            loadRemoteCurrencies(force)
        }
    }

    private suspend fun loadRemoteCurrencies(force: Boolean = false) {
        // On a remote failure the default source is used unless the load was forced;
        // such data is marked unreliable so that later refreshes try again.
        val fetchDataResult = runCatching {
            FetchDataResult(currencyRemoteDataSource.getCurrencies(), isDataUnreliable = false)
        }.getOrElse { error ->
            when {
                force -> throw error
                else -> FetchDataResult(currencyDefaultDataSource.getAll(), isDataUnreliable = true)
            }
        }
        // The flag and the insert change under one lock, so shouldRefresh never sees a flag that
        // does not match the stored data.
        mutex.withLock {
            lastDataUnreliable = fetchDataResult.isDataUnreliable
            localDataSource.insert(fetchDataResult.currencies)
        }
    }

    private suspend fun shouldRefresh(force: Boolean): Boolean = mutex.withLock {
        lastDataUnreliable || force
    }

    /**
     * Each call to the delegate is serialized by its own lock; the outer lock is taken first
     * around insert and never the other way round, so the two cannot deadlock.
     */
    private class MonitorProtectedLocalDataSource(private val localDataSource: CurrencyDataSource) : CurrencyDataSource {

        private val mutex = Mutex()

        override suspend fun insert(currencies: List<Currency>) = mutex.withLock {
            localDataSource.insert(currencies)
        }

        override suspend fun loadWalletAndSmtCurrencies(): List<Currency> = mutex.withLock {
            localDataSource.loadWalletAndSmtCurrencies()
        }

        override suspend fun loadCurrencies(isCrypto: Boolean): List<Currency> = mutex.withLock {
            localDataSource.loadCurrencies(isCrypto)
        }

        override suspend fun getWalletOrSmtCurrencyById(currencyId: String): Currency? = mutex.withLock {
            localDataSource.getWalletOrSmtCurrencyById(currencyId)
        }

        override suspend fun getWalletCurrencyById(currencyId: String): Currency? = mutex.withLock {
            localDataSource.getWalletCurrencyById(currencyId)
        }

        override suspend fun currenciesCount(): Int = mutex.withLock {
            localDataSource.currenciesCount()
        }
    }

    private data class FetchDataResult(val currencies: List<Currency>, val isDataUnreliable: Boolean)
}

// Runs the action only when the local store holds no currencies.
private suspend fun Int.loadIfEmpty(action: suspend () -> Unit) {
    if (this == 0) action()
}
