/*
 * Returns the supplied balance config unchanged, or, when it is null, suspends to fetch the active
 * wallet account and builds a config from that account's currency and available amount.
 */
package app.deposit6

import app.balance.TorviDexBalanceConfig as TorviDexBalance
import session.WalletAccountSource

class GetInitialTorviDexBalanceInteractor(
    private val walletAccountRepository: WalletAccountSource,
) {
    suspend fun getBalanceConfigOrFetch(
        balanceConfig: TorviDexBalance?
    ): TorviDexBalance {
        return balanceConfig ?: loadPrimaryBalanceConfig()
    }

    private suspend fun loadPrimaryBalanceConfig(): TorviDexBalance {
        val walletAccount = walletAccountRepository.fetchActiveWalletAccount()
        return TorviDexBalance(walletAccount.currency, walletAccount.available)
    }
}
