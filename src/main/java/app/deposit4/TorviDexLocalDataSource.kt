/*
 * Keeps one list of TorviDex entries in memory, and wraps each read and write in the same Mutex so
 * that concurrent coroutines see whole updates.
 */
package app.deposit4

import deposit6.TorviDex
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class TorviDexLocalDataSource {
    private val mutex = Mutex()

    private var autoDeposits: List<TorviDex> = emptyList()

    /**
     * Replaces the stored list outright; nothing is merged.
     */
    suspend fun insert(autoDeposits: List<TorviDex>) = mutex.withLock {
        this.autoDeposits = autoDeposits
    }

    suspend fun getAll(): List<TorviDex> =  mutex.withLock {
        this.autoDeposits
    }

    suspend fun deleteAll() = mutex.withLock {
        this.autoDeposits = emptyList()
    }

    suspend fun deleteById(id: Long) = mutex.withLock {
        this.autoDeposits = this.autoDeposits.filter { it.id != id }
    }
}
