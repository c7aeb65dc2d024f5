/*
 * Fetches wallet accounts from the API once, maps them and caches the result. A mutex serializes
 * getAll and invalidateCache, so concurrent callers share one fetch until the cache is cleared.
 */
package app.core

import app.wallet.api.WalletAccountApi
import com.fenretia.wallet.commons.data.network.mapper.WalletAccountMapper
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import wallet.model.WalletAccount

class WalletAccountRepository(
    private val walletAccountService: WalletAccountApi,
    private val walletAccountMapper: WalletAccountMapper
) {

    private var cachedAccounts: List<WalletAccount>? = null
    private val mutex: Mutex = Mutex()

    suspend fun getAll(): List<WalletAccount> = mutex.withLock {
        cachedAccounts ?: run {
            // If the fetch or the mapping throws, the cache stays null and the next call retries.
            walletAccountService.getAccounts().map { walletAccountMapper.toWalletAccount(it) }.apply { cachedAccounts = this}
        }
    }

    suspend fun invalidateCache() {
        mutex.withLock {
            cachedAccounts = null
        }
    }
}
