/*
 * load checks the stored current account first and returns early when it is primary. A missing or
 * non-primary account is replaced by the active one fetched from walletAccountRepository.
 */
package app.payment2

import session.SessionStorage
import session.WalletAccountRepository
import session.WalletAccountSource

// Makes the primary wallet account the current one unless the current account already is primary
class LoadAccountPrimaryWalletInteractor(
    private val walletAccountRepository: WalletAccountSource,
    private val currentWalletAccountRepository: WalletAccountRepository,
    private val sessionStorage: SessionStorage
) {

    suspend fun load() {
        val walletAccount = currentWalletAccountRepository.getWalletAccount()

        if (walletAccount?.isPrimary == true) return else {
            val primaryWallet = walletAccountRepository.fetchActiveWalletAccount()
            currentWalletAccountRepository.saveWalletAccount(primaryWallet)
            // The session id follows the new account's currency code.
            sessionStorage.setSessionId(primaryWallet.currency.code)
        }
    }
}
