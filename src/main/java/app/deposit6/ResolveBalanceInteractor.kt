/*
 * Loads the wallet account for a currency and turns its available amount, currency id and decimal
 * places into a Balance2.
 */
package app.deposit6

import app.deposit.model.Balance2
import java.math.BigDecimal
import session.WalletAccountSource as WalletAccountRepository

class ResolveBalanceInteractor(private val accountRepository: WalletAccountRepository) {

    suspend fun resolveBalance(currencyId: String): Balance2 {
        return accountRepository.fetchWalletAccountByCurrency(currencyId).let { walletAccount ->
            if (walletAccount != null) {
                Balance2(walletAccount.available, walletAccount.currency.id, walletAccount.currency.decimalPlaces)
            } else {
                // Without an account the balance is zero for the requested id, and decimal places
                // are left to Balance2's two-argument constructor.
                Balance2(BigDecimal.ZERO, currencyId)
            }
        }
    }
}
