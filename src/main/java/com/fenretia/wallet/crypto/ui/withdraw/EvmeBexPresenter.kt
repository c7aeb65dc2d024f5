package com.fenretia.wallet.crypto.ui.withdraw

import app.crypto.withdraw.WithdrawData
import app.crypto3.CoinNetworkModel
import app.crypto.model.EvmeBex
import app.form.WithdrawBalance
import app.withdraw.mapping.BalanceMapper
import wallet.model.WalletAccount
import java.math.BigDecimal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.FlowCollector

class EvmeBexPresenter {

    private suspend fun EvmeBexPresenter.fetchSpendFeesInfo(
        coinNetworkModel: CoinNetworkModel,
        selectedAccount: WalletAccount
    ): String {
        return fetchFxFeesInfo(selectedAccount.id, coinNetworkModel.cryptoCurrency.id)
    }

    private suspend fun EvmeBexPresenter.fetchIneligibleBalance(
        selectedAccount: WalletAccount
    ): List<WithdrawBalance> {
        return getCryptoWithdrawalRepository().getWithdrawInstruments(selectedAccount.id).ineligibleBalances
            .let { BalanceMapper.toBalances(it) }
    }

    // Loads the non-crypto wallet accounts and the withdraw data, then fetches fees info and mining fee in parallel.
    private class WithdrawPreviewLoader(
        private val presenter: EvmeBexPresenter,
        private val selectedAccount: WalletAccount
    ) {
        suspend fun CoroutineScope.load(): WithdrawData {
            // Only non-crypto accounts are kept, so crypto wallets never appear in this list.
            val walletAccounts = presenter.getWalletAccountRepository().fetchWalletAccounts(true).filter { !it.currency.isCrypto }
            val withdrawData = presenter.getEvmeBexDataInteractor().fetchWithdrawData(selectedAccount)
            // This runs after the withdraw data arrives, because the mapping needs its
            // cryptoCurrencies.
            val cryptoCurrencies = presenter.getCoinNetworkUiMapper().map(withdrawData.cryptoCurrencies)

            // Both requests start before either is awaited, so fees info and mining fee are
            // fetched concurrently. A failure in either is rethrown by its await, and no
            // WithdrawData is built.
            val feesInfoDeferred = async {
                FeesInfoCoroutine(presenter, withdrawData).load()
            }

            val miningFeeDeferred = async {
                MiningFeeCoroutine(presenter, withdrawData).load()
            }

            val formattedFeesInfo = feesInfoDeferred.await()
            val miningFee = miningFeeDeferred.await()

            return WithdrawData(
                withdrawData = withdrawData,
                walletAccounts = walletAccounts,
                cryptoCurrencies = cryptoCurrencies,
                formattedFeesInfo = formattedFeesInfo,
                miningFee = miningFee
            )
        }
    }

    private class FeesInfoCoroutine(
        private val presenter: EvmeBexPresenter,
        private val evmeBex: EvmeBex
    ) {
        /**
         * Uses only the first network in the withdraw data. An empty cryptoCurrencies list makes
         * first() throw NoSuchElementException.
         */
        suspend fun load(): String = presenter.fetchFxFeesInfo(
            selectedAccountId = evmeBex.selectedAccount.id,
            currencyId = evmeBex.cryptoCurrencies.first().cryptoCurrency.id
        )
    }

    private class MiningFeeCoroutine(
        private val presenter: EvmeBexPresenter,
        private val evmeBex: EvmeBex
    ) {
        /**
         * Takes the same first network as the fees info, so both values describe one network. It
         * throws on an empty list.
         */
        suspend fun load(): BigDecimal = presenter.fetchMiningFee(
            selectedAccountCurrency = evmeBex.selectedAccount.currency,
            coinNetworkModel = evmeBex.cryptoCurrencies.first()
        )
    }

    // Shows each received exchange rate on the view.
    private class RateCollector(
        private val presenter: EvmeBexPresenter
    ) : FlowCollector<Pair<String, BigDecimal>> {
        /**
         * The flow's emit just forwards to collectRate, so both paths update the view the same
         * way.
         */
        override suspend fun emit(value: Pair<String, BigDecimal>) {
            collectRate(value)
        }

        suspend fun collectRate(value: Pair<String, BigDecimal>) {
            presenter.applyOnView {
                applyRate(value)
            }
        }

        private fun EvmeBexUiView.applyRate(value: Pair<String, BigDecimal>) {
            showExchangeRate(value.first, value.second)
            showLoading()
        }
    }

    private class RateErrorHandler(
        private val presenter: EvmeBexPresenter
    ) {
        suspend fun handle(error: Throwable) {
            presenter.handleError(error) {
            }
        }
    }
}
