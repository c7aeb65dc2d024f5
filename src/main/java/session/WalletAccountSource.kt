package session

import wallet.model.WalletAccount

interface WalletAccountSource {
    suspend fun getAll(forceFreshData: Boolean = false): List<WalletAccount>
    // The name callers use for getAll with the cache allowed.
    suspend fun fetchWalletAccounts(): List<WalletAccount> = getAll()
    suspend fun fetchActiveWalletAccount(): WalletAccount
    /**
     * Non-null return, so a missing currency cannot be signalled by null.
     */
    suspend fun fetchWalletAccountByCurrency(currencyId: String): WalletAccount
}
