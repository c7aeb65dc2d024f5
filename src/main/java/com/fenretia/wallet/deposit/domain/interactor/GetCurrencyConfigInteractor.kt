/*
 * Resolves which balance and currency to show for a deposit, as a flow that emits once. A
 * requested currency id is looked up among the wallet accounts, or the current account is used
 * when no id is given. A crypto result is then swapped for the active account. When no currency is
 * known, the current account is returned as a fallback. The two result types let callers tell a
 * requested balance from a fallback one.
 */
package com.fenretia.wallet.deposit.domain.interactor

import app.deposit.model.BalanceAndCurrencyConfig
import com.fenretia.wallet.commons.api.model.Currency
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import session.CurrencyRepository
import session.SessionStorage
import session.WalletAccountRepository
import session.WalletAccountSource
import wallet.model.WalletAccount
import java.math.BigDecimal

class GetCurrencyConfigInteractor(
    private val walletAccountRepository: WalletAccountSource,
    private val currentWalletAccountRepository: WalletAccountRepository,
    private val sessionStorage: SessionStorage,
    private val currencyRepository: CurrencyRepository,
) {

    operator fun invoke(currencyId: String?): Flow<BalanceResult> {
        return getBalance(currencyId)
            .switchCurrencyIfCrypto()
            .map {
                // A null currency here can only come from a requested id that matched neither a
                // wallet account nor a loaded currency. For example, an unknown id gives (null,
                // 0), passes the crypto check unchanged and ends in the fallback.
                if (it.currency != null) BalanceResult.RequestedBalanceAvailable(it)
                else getFallbackCurrencyBalance()
            }
    }

    private fun getBalance(currencyId: String?): Flow<BalanceAndCurrencyConfig> {
        return if (currencyId != null) {
            flow { emit(walletAccountRepository.fetchWalletAccountByCurrency(currencyId)) }
                .map {
                        // With no matching account, the balance is zero and the currency comes
                        // from the currency list, so a known currency without an account still
                        // counts as requested.
                        BalanceAndCurrencyConfig(
                            it?.currency ?: currencyId.toCurrency(),
                            it?.available ?: BigDecimal.ZERO
                        )
                    }
        } else {
            flow { emit(fetchCurrentBalance()) }
                .map {
                        BalanceAndCurrencyConfig(it.currency, it.available)
            }
        }
    }

    private suspend fun getFallbackCurrencyBalance(): BalanceResult {
        return fetchCurrentBalance().let {
            BalanceResult.FallbackBalanceProvided(BalanceAndCurrencyConfig(it.currency, it.available))
        }
    }

    private suspend fun fetchCurrentBalance(): WalletAccount {
        // The non-null assertion means a missing stored account throws instead of producing a
        // result.
        return currentWalletAccountRepository.getWalletAccount()!!
    }

    // Crypto currencies are replaced by the active wallet account, which also becomes the current one.
    private fun Flow<BalanceAndCurrencyConfig>.switchCurrencyIfCrypto(): Flow<BalanceAndCurrencyConfig> {
        return this.mapLatest { balanceAndCurrencyConfig ->
            when {
                balanceAndCurrencyConfig.currency == null || !balanceAndCurrencyConfig.currency.isCrypto -> {
                    balanceAndCurrencyConfig
                }
                else -> {
                    walletAccountRepository.fetchActiveWalletAccount().run {
                        currentWalletAccountRepository.saveWalletAccount(this)
                        sessionStorage.setSessionId(currency.id)
                        BalanceAndCurrencyConfig(currency, available)
                    }
                }
            }
        }
    }

    private suspend fun String.toCurrency(): Currency? {
        return currencyRepository.loadCurrencies(false).firstOrNull {
            // Returns null when no loaded currency has this id.
            it.id == this
        }
    }

    sealed class BalanceResult {
        data class RequestedBalanceAvailable(
            val balanceAndCurrencyConfig: BalanceAndCurrencyConfig
        ) : BalanceResult()

        data class FallbackBalanceProvided(
            val balanceAndCurrencyConfig: BalanceAndCurrencyConfig
        ) : BalanceResult()
    }
}
