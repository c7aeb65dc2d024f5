package app.core

import wallet.model.WalletAccount

class WalletAccountRepositoryImpl(
    private val walletAccountDataSource: WalletAccountDataSource,
) : session.WalletAccountRepository {
    override suspend fun getAll(forceFreshData: Boolean): List<WalletAccount> {
        if (forceFreshData) walletAccountDataSource.invalidateCache()
        return walletAccountDataSource.getAll()
    }

    override suspend fun getPrimary(): WalletAccount {
        // Throws NoSuchElementException when no account is marked primary; if several are, the
        // first in list order wins.
        return walletAccountDataSource.getAll().first { it.primary }
    }

    override suspend fun findByCurrencyId(currencyId: String): WalletAccount? {
        // Returns null when nothing matches.
        return walletAccountDataSource.getAll().find { it.currency.id == currencyId }
    }
}
