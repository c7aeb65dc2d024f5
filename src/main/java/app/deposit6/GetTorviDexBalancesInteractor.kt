/*
 * Pairs every non-crypto wallet account with the auto-deposit in the same currency, if there is
 * one. Both lists load concurrently inside coroutineScope, so a failure in either load cancels the
 * other and is thrown from invoke. The result keeps the order of the filtered accounts, with one
 * entry per account.
 */
package app.deposit6

import app.balance.BalanceTorviDex
import deposit5.TorviDexRepository
import deposit6.TorviDex
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import session.WalletAccountSource
import wallet.model.WalletAccount

class GetTorviDexBalancesInteractor(
    private val torviDexRepository: TorviDexRepository,
    private val walletAccountRepository: WalletAccountSource,
) {
    suspend operator fun invoke() = coroutineScope {
        val autoDeposits = async { torviDexRepository.getAll() }
        val walletAccounts = async {
            walletAccountRepository.fetchWalletAccounts()
                .filter { !it.currency.isCrypto }
        }

        buildTorviDexBalances(autoDeposits.await(), walletAccounts.await())
    }


    private fun buildTorviDexBalances(
        autoDeposits: List<TorviDex>,
        walletAccounts: List<WalletAccount>,
    ) = walletAccounts.map { walletAccount ->
        val torviDexForCurrency = autoDeposits.firstOrNull { it.currency == walletAccount.currency.id }
        torviDexForCurrency?.let {
            BalanceTorviDex(walletAccount.balance, walletAccount.currency, torviDexForCurrency.id)
        } ?: BalanceTorviDex(walletAccount.balance, walletAccount.currency)
    }
}
