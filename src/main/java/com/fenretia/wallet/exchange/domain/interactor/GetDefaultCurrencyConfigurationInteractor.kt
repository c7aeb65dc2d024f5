/*
 * Picks the wallet account to start an exchange from and a second currency to quote against it.
 * invoke first resolves the account, then searches the loaded currencies for a quote currency that
 * differs from the account's own. The stored current account is used unless it is absent or
 * crypto, in which case the active account is fetched instead.
 */
package com.fenretia.wallet.exchange.domain.interactor

import com.fenretia.wallet.commons.api.model.Currency
import session.CurrencyRepository
import session.WalletAccountRepository
import session.WalletAccountSource
import wallet.model.WalletAccount

class GetDefaultCurrencyConfigurationInteractor(
    private val currencyRepository: CurrencyRepository,
    private val walletAccountRepository: WalletAccountSource,
    private val currentWalletAccountRepository: WalletAccountRepository
) {

    data class DefaultConfig(
        val currentWalletAccount: WalletAccount,
        val quoteCurrency: Currency,
    )

    companion object {
        private const val USD = "USD"
        private const val EUR = "EUR"
    }

    suspend operator fun invoke(): DefaultConfig {
        val currentWalletAccount = loadCurrentWalletAccount()
        val quoteCurrency = findQuoteCurrency(currentWalletAccount.currency)

        return DefaultConfig(
            currentWalletAccount = currentWalletAccount,
            quoteCurrency = quoteCurrency
        )
    }

    /**
     * Preference is USD, then EUR, then the first remaining currency. first() throws
     * NoSuchElementException when the base is the only currency loaded.
     */
    private suspend fun findQuoteCurrency(base: Currency): Currency {
        // Removing the base first means a USD account gets EUR as its quote when EUR is loaded.
        val currencies = currencyRepository.loadCurrencies(false).filterNot { cur ->
            cur.id == base.id
        }

        // Try to find USD first
        val usd = currencies.firstOrNull { it.id == USD }
        if (usd != null) {
            return usd
        }

        // Otherwise, try to find EUR
        val euro = currencies.firstOrNull { it.id == EUR }
        if (euro != null) {
            return euro
        }

        // Otherwise, use 1st one in order
        return currencies.first()
    }

    private suspend fun loadCurrentWalletAccount(): WalletAccount {
        val walletAccount = currentWalletAccountRepository.getWalletAccount()
        // The fetched active account's currency is not checked for being crypto.
        return if (walletAccount == null || walletAccount.currency.isCrypto) {
            walletAccountRepository.fetchActiveWalletAccount()
        } else {
            walletAccount
        }
    }

}
