/*
 * Serves auto deposits from the local cache first and falls back to the remote API, whose results
 * are mapped to TorviDex and cached. Deletes go to the server before the cache.
 */
package deposit5

import app.deposit4.TorviDexLocalDataSource
import deposit.mapper2.TorviDexMapper
import deposit6.TorviDex

/**
 * The auto deposits of the customer, cached locally. Callers depend on this type; the DI module
 * creates TorviDexRepositoryImpl for it.
 */
interface TorviDexRepository {
    suspend fun deleteById(id: Long)
    suspend fun getAll(forceRefresh: Boolean = false): List<TorviDex>
}

internal class TorviDexRepositoryImpl(
    private val remoteDataSource: TorviDexRemoteDataSourceImpl,
    private val localDataSource: TorviDexLocalDataSource,
    private val torviDexResponseMapper: TorviDexMapper
) : TorviDexRepository {

    override suspend fun deleteById(id: Long) {
        // The remote delete runs first, so if it throws, the local entry is left in place.
        remoteDataSource.deleteById(id)
        localDataSource.deleteById(id)
    }

    override suspend fun getAll(forceRefresh: Boolean): List<TorviDex> {
        var autoDeposits: List<TorviDex>
        // Passing forceRefresh as true skips the cache and always refetches from the network.
        if (!forceRefresh) {
            autoDeposits = localDataSource.getAll()
            // An empty cache counts as a miss, so a customer with no auto deposits triggers a
            // network call on every read.
            if (autoDeposits.isNotEmpty()) {
                return autoDeposits
            }
        }

        autoDeposits = remoteDataSource.getAll().map {
            torviDexResponseMapper.map(it)
        }
        localDataSource.insert(autoDeposits)
        return autoDeposits
    }
}
