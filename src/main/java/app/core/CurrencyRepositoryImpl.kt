/*
 * Serves currency lookups from a local store and fills that store from the remote source when it
 * is empty or when a refresh is asked for. Each read checks the local store first and calls
 * loadRemoteCurrencies only when the result is empty. On a failed unforced load, default
 * currencies are stored and lastDataUnreliable is set, so a later refreshCurrencies(false) still
 * reloads. All local access goes through a wrapper that serializes every call.
 */
package app.core

import com.fenretia.wallet.commons.api.model.Currency
import app.data.dao.CurrencyDataSource
import app.currency3.CurrencyRepository as DefaultCurrencyRepository
import app.wallet.api.CurrencyRepository as WalletCurrencyRepository
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import session.CurrencyRepository

@Suppress("TooManyFunctions")
class CurrencyRepositoryImpl(
    private val currencyRemoteDataSource: WalletCurrencyRepository,
    private val currencyDefaultDataSource: DefaultCurrencyRepository,
    currencyLocalDataSourceDelegate: CurrencyDataSource,
) : CurrencyRepository {

    /**
     * Held while the flag and the inserted currencies are updated together, and while
     * shouldRefresh reads the flag.
     */
    private val mutex: Mutex = Mutex()
    /**
     * True when the stored data came from the default source; it stays true until a remote load
     * succeeds.
     */
    private var lastDataUnreliable: Boolean = false
    private val localDataSource: CurrencyDataSource = MonitorProtectedLocalDataSource(currencyLocalDataSourceDelegate)

    @Suppress("NestedBlockDepth")
    override suspend fun loadCurrencies(isCryptoOnly: Boolean, force: Boolean): List<Currency> =
        when {
            // A forced load rethrows remote failures instead of falling back, so the caller sees
            // the error.
            force -> loadRemoteCurrencies(true).let { localDataSource.getCurrenciesByCrypto(isCryptoOnly) }
            else -> localDataSource.getCurrenciesByCrypto(isCryptoOnly).let {
                when {
                    // An empty first read causes one load and one second read, which can still be
                    // empty if no loaded currency matches isCryptoOnly.
                    it.isNotEmpty() -> it
                    else -> loadRemoteCurrencies().let { localDataSource.getCurrenciesByCrypto(isCryptoOnly) }
                }
            }
        }

    /**
     * A remote load happens only when the store holds zero currencies, so an unknown id in a
     * filled store returns null without any remote call.
     */
    override suspend fun getCurrencyById(currencyId: String): Currency? =
        localDataSource.getCurrencyCount().loadIfEmpty { loadRemoteCurrencies() }
            .let { localDataSource.getFiatCurrencyById(currencyId) }

    /**
     * Each crypto currency's maintenance flag is recomputed and written back; with the set
     * {"btc"}, id btc becomes true and every other id false.
     */
    override suspend fun loadCurrenciesExcluding(cryptoCurrenciesInMaintenance: Set<String>): List<Currency> =
        localDataSource.getCurrenciesByCrypto(true).let {
            when {
                it.isNotEmpty() -> it
                else -> loadRemoteCurrencies().let { localDataSource.getCurrenciesByCrypto(true) }
            }
        }.map { it.copy(isInMaintenance = it.id in cryptoCurrenciesInMaintenance) }
            .also { localDataSource.insertCurrencies(it) }

    /**
     * Unlike getCurrencyById, this lookup uses the delegate's getCurrencyById rather than
     * getFiatCurrencyById.
     */
    override suspend fun getCurrencyByCode(currencyId: String): Currency? =
        localDataSource.getCurrencyCount().loadIfEmpty { loadRemoteCurrencies() }
            .let { localDataSource.getCurrencyById(currencyId) }

    override suspend fun fetchCurrencies(): List<Currency> = localDataSource.getAllCurrencies().let {
        when {
            it.isNotEmpty() -> it
            else -> loadRemoteCurrencies().let { localDataSource.getAllCurrencies() }
        }
    }

    override suspend fun refreshCurrencies(force: Boolean) {
        // Without force, a reload runs only after an earlier load fell back to default data.
        if (shouldRefresh(force)) {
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
        // The remote call runs outside the lock, so concurrent loads may both fetch; only storing
        // is serialized.
        mutex.withLock {
            lastDataUnreliable = fetchDataResult.isDataUnreliable
            localDataSource.insertCurrencies(fetchDataResult.currencies)
        }
    }

    private suspend fun shouldRefresh(force: Boolean): Boolean = mutex.withLock {
        lastDataUnreliable || force
    }

    /**
     * A single mutex lets only one delegate call run at a time through this wrapper.
     */
    private class MonitorProtectedLocalDataSource(private val localDataSource: CurrencyDataSource) : CurrencyDataSource {

        private val mutex = Mutex()

        override suspend fun insertCurrencies(currencies: List<Currency>) = mutex.withLock {
            localDataSource.insertCurrencies(currencies)
        }

        override suspend fun getAllCurrencies(): List<Currency> = mutex.withLock {
            localDataSource.getAllCurrencies()
        }

        override suspend fun getCurrenciesByCrypto(isCrypto: Boolean): List<Currency> = mutex.withLock {
            localDataSource.getCurrenciesByCrypto(isCrypto)
        }

        override suspend fun getCurrencyById(currencyId: String): Currency? = mutex.withLock {
            localDataSource.getCurrencyById(currencyId)
        }

        override suspend fun getFiatCurrencyById(currencyId: String): Currency? = mutex.withLock {
            localDataSource.getFiatCurrencyById(currencyId)
        }

        override suspend fun getCurrencyCount(): Int = mutex.withLock {
            localDataSource.getCurrencyCount()
        }
    }

    private data class FetchDataResult(val currencies: List<Currency>, val isDataUnreliable: Boolean)
}

// Runs the action only when the local store holds no currencies.
private suspend fun Int.loadIfEmpty(action: suspend () -> Unit) {
    // Only a count of exactly zero triggers the load.
    if (this == 0) action()
}
