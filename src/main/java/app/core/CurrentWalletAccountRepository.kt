/*
 * Tracks the current wallet account by keeping only its id in a state flow and resolving that id
 * against the data source's full list whenever asked. Saving and reading share one mutex. A read
 * that finds no matching id falls back to the primary account and writes its id back.
 */
package app.core

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import session.WalletAccountRepository
import app.core.WalletAccountRepository as WalletAccountDataSource
import wallet.model.WalletAccount

class CurrentWalletAccountRepository(
    private val walletAccountDataSource: WalletAccountDataSource
) : WalletAccountRepository {

    private val mutex = Mutex()
    private val currentAccountId = MutableStateFlow<String?>(null)

    override fun observeWalletAccounts(): Flow<WalletAccount> {
        // Each id change restarts the lookup. A null or unknown id makes the lookup store the
        // primary id, which changes the state and runs a second lookup; distinctUntilChanged drops
        // the repeated account.
        return currentAccountId.flatMapLatest { flow {
            emit(getWalletAccount())
        } }
            .filterNotNull()
            .distinctUntilChanged()
    }

    /**
     * A null account clears the id, so the next read falls back to the primary account.
     */
    override suspend fun saveWalletAccount(walletAccount: WalletAccount?) {
        mutex.withLock {
            currentAccountId.update { walletAccount?.id }
        }
    }

    // Falls back to the primary account and remembers it as the current one.
    override suspend fun getWalletAccount(): WalletAccount? {
        return mutex.withLock {
            walletAccountDataSource.getAll()
                .firstOrNull { it.id == currentAccountId.value }
                ?: getPrimaryWalletAccount()
                    .also { walletAccount ->
                        currentAccountId.update { walletAccount.id }
                    }
        }
    }

    /**
     * first throws NoSuchElementException when no account is marked primary.
     */
    private suspend fun getPrimaryWalletAccount(): WalletAccount =
        walletAccountDataSource.getAll().first { it.isPrimary }
}
