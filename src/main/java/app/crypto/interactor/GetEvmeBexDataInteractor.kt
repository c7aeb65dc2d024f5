/*
 * Builds an EvmeBex for one wallet account by starting four repository loads concurrently in one
 * coroutine scope, then combining withdraw currencies with crypto-only currencies and mapping
 * instruments. If any load throws, the scope cancels the others and the exception reaches the
 * caller.
 */
package app.crypto.interactor

import app.crypto.model.EvmeBex
import app.crypto.repository.CryptoWithdrawalRepository
import app.withdraw.mapping.WithdrawCurrencyMapper
import app.withdraw.mapping.WithdrawInstrumentMapper
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import session.CurrencyRepository
import session.WalletAccountRepository
import wallet.model.WalletAccount

public class GetEvmeBexDataInteractor(
    private val currentWalletAccountRepository: WalletAccountRepository,
    private val withdrawCryptoCurrencyMapper: WithdrawCurrencyMapper,
    private val currencyRepository: CurrencyRepository,
    private val cryptoWithdrawalRepository: CryptoWithdrawalRepository,
    private val withdrawConfigurationMapper: WithdrawInstrumentMapper
) {
    public suspend fun fetchWithdrawData(selectedWalletAccount: WalletAccount?): EvmeBex =
        coroutineScope {
            // A null argument falls back to the repository's account, and the !! throws
            // NullPointerException when that is also null, before any load starts.
            val walletAccount = selectedWalletAccount
                ?: currentWalletAccountRepository.getWalletAccount()!!

            val currencies = async {
                currencyRepository.loadCurrencies(isCryptoOnly = true)
            }

            val withdrawCurrencies = async {
                cryptoWithdrawalRepository.getWithdrawCurrencies()
            }

            val evmeBexLimits = async {
                cryptoWithdrawalRepository.getWithdrawCryptoLimits(walletAccount.id)
            }

            val withdrawInstruments = async {
                cryptoWithdrawalRepository.getWithdrawInstruments(walletAccount.id)
            }

            // Mapping waits for both currency loads, while the limit and instrument loads keep
            // running.
            val cryptoCurrencies = withdrawCurrencies.await().let { withdrawCurrencies ->
                withdrawCryptoCurrencyMapper.buildWithdrawCurrencies(withdrawCurrencies, currencies.await())
            }

            // The takeIf value is discarded, so this line only serves to throw
            // IllegalStateException when mapping yields an empty list, and the limits and
            // instruments are then never awaited.
            cryptoCurrencies.takeIf { cryptoCurrencies.isNotEmpty() } ?: throw IllegalStateException("No crypto currencies available for withdrawal")

            // The instruments are awaited and mapped before the limits are awaited.
            EvmeBex(
                selectedAccount = walletAccount,
                cryptoCurrencies = cryptoCurrencies,
                withdrawConfiguration = withdrawConfigurationMapper.toWithdrawInstrument(withdrawInstruments.await()),
                limits = evmeBexLimits.await()
            )
        }
}
