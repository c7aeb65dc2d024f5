/*
 * Wraps a cached wallet account data source for the session layer, picking the primary account or
 * one by currency id from the full list.
 */
package app.core

import wallet.model.WalletAccount
import app.core.WalletAccountRepository as WalletAccountDataSource

class WalletAccountRepositoryImpl(
    private val walletAccountDataSource: WalletAccountDataSource,
) : session.WalletAccountSource {
    override suspend fun getAll(forceFreshData: Boolean): List<WalletAccount> {
        if (forceFreshData) walletAccountDataSource.invalidateCache()
        return walletAccountDataSource.getAll()
    }

    override suspend fun fetchActiveWalletAccount(): WalletAccount {
        // first throws NoSuchElementException when no account is primary, and the currency
        // lookup's fallback inherits that.
        return walletAccountDataSource.getAll().first { it.isPrimary }
    }

    override suspend fun fetchWalletAccountByCurrency(currencyId: String): WalletAccount {
        // With no match the active (primary) account is returned instead.
        return walletAccountDataSource.getAll().find { it.currency.id == currencyId }
            ?: fetchActiveWalletAccount()
    }
}
