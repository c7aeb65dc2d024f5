/*
 * Assembles a CryptoExchangeDataHolder for one currency by starting the presenter's loads
 * concurrently inside one coroutineScope. Currency data and quote currencies feed
 * createCurrenciesData, while fees, balances and fx fees are awaited only when the holder is
 * built. If any child fails, coroutineScope cancels the others and rethrows.
 */
package com.fenretia.wallet.crypto.ui.exchange

import app.crypto.exchange.CryptoExchangeDataHolder
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

internal class DataHolderLoader(
    private val presenter: ExchangeCalculatorPresenter,
    private val currencyId: String,
    private val isBuy: Boolean,
    private val fromAmountString: String,
) {
    suspend operator fun invoke(): CryptoExchangeDataHolder = coroutineScope {
        // Launched for its side effect only; the join below makes invoke wait for this fetch
        // before it returns the holder.
        val walletAccountFetchJob = launch {
            presenter.getWalletAccountRepository().fetchWalletAccounts()
        }
        val getCurrencyDataAsync = async { presenter.loadCurrencyBridge(currencyId) }
        val balancesAsync = async { presenter.loadBalancesBridge() }
        val getFxFeesAsync = async { presenter.loadFxFeesInfoBridge(currencyId) }
        val getOpenRatesAsync = async { presenter.loadFeesBridge() }

        // Runs on the calling coroutine while the four async loads proceed, so its wait overlaps
        // theirs.
        val quoteCurrencies = presenter.loadQuoteCurrenciesBridge(currencyId)
        val currencies = presenter.createCurrenciesData(
            isBuy = isBuy,
            selectedOrDefaultCurrency = getCurrencyDataAsync.await(),
            quoteCurrencies = quoteCurrencies,
            fromAmountString = fromAmountString,
        )

        walletAccountFetchJob.join()
        CryptoExchangeDataHolder(
            fromCurrency = currencies.fromCurrency,
            fromCurrencies = currencies.fromCurrencies,
            toCurrency = currencies.toCurrency,
            toCurrencies = currencies.toCurrencies,
            fees = getOpenRatesAsync.await(),
            balances = balancesAsync.await(),
            fxFeesInfo = getFxFeesAsync.await(),
            null,
            null,
        )
    }
}
