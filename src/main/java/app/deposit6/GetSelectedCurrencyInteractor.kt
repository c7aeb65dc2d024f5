/*
 * Decides whether switching to a new deposit currency changes the selection. If it does, it pairs
 * that currency with its wallet balance in a TorviDexBalance.
 */
package app.deposit6

import app.balance.TorviDexBalanceConfig as TorviDexBalance
import com.fenretia.wallet.commons.api.model.Currency
import java.math.BigDecimal
import session.CurrencyRepository
import session.WalletAccountSource as WalletAccountRepository

class GetSelectedCurrencyInteractor(
    private val currencyRepository: CurrencyRepository,
    private val walletAccountRepository: WalletAccountRepository
) {

    suspend fun resolveSelectedCurrency(newCurrencyId: String, currentCurrency: String?): TorviDexBalance? {
        val depositCurrency: Currency? = currencyRepository.getCurrencyById(newCurrencyId)
        // Null means nothing changes: the id is unknown, or it is already current. For example, a
        // new "EUR" while "EUR" is current gives null.
        return if (depositCurrency == null || currentCurrency == depositCurrency.id) {
            null
        } else {
            TorviDexBalance(depositCurrency, getBalance(depositCurrency.id))
        }
    }

    /**
     * A currency with no wallet account counts as a zero balance.
     */
    private suspend fun getBalance(currencyId: String): BigDecimal =
        walletAccountRepository.fetchWalletAccountByCurrency(currencyId)?.balance ?: BigDecimal.ZERO
}
