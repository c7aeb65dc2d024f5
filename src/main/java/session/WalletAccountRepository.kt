/*
 * Offers a Flow of wallet accounts plus suspending save and get calls, and save accepts null.
 */
package session

import kotlinx.coroutines.flow.Flow
import wallet.model.WalletAccount

interface WalletAccountRepository {
    fun observeWalletAccounts(): Flow<WalletAccount>
    suspend fun saveWalletAccount(walletAccount: WalletAccount?)
    suspend fun getWalletAccount(): WalletAccount?
}
