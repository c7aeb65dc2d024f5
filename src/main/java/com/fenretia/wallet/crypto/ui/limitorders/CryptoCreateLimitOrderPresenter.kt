package com.fenretia.wallet.crypto.ui.limitorders

import app.crypto.model.CryptoExchangeOption
import app.crypto.model.CryptoExchangeRate
import app.crypto.model.TradeSide
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import limitorder.CurrencyWithPrecision
import limitorder.LimitOrderState

/**
 * Starts all loaders at once inside one scope, so a failure in any of them cancels the rest and is
 * thrown to the caller. currenciesData is awaited at once because it reads the exchange options
 * and currencies deferreds.
 */
private suspend fun initLaunchCoroutine(side: TradeSide, cryptoCreateLimitOrderPresenter: CryptoCreateLimitOrderPresenter, fiatCurrencyId: String) = coroutineScope {
            val wallet = async {
                WalletAccountLoader(cryptoCreateLimitOrderPresenter)
            }
            val currencies = async {
                CryptoCurrenciesLoader(cryptoCreateLimitOrderPresenter)
            }
            val exchangeOptions = async {
                ExchangeOptionsLoader(cryptoCreateLimitOrderPresenter)
            }
            val balances = async {
                BalancesLoader(cryptoCreateLimitOrderPresenter)
            }
            val currenciesData = async {
                CurrenciesDataLoader(
                    cryptoCreateLimitOrderPresenter,
                    exchangeOptions,
                    currencies,
                    fiatCurrencyId,
                    side
                )
            }.await()

            // Null when currenciesData is null; that null is then passed to the fee info loader.
            val mainCurrency = if (side == TradeSide.BUY) {
        currenciesData?.buyCurrency
    } else {
        currenciesData?.sellCurrency
    }
            // The wallet account is needed before the fee lookup starts
            val walletAccount = wallet.await()
            val fxFeesInfo = async {
                FxFeesInfoLoader(cryptoCreateLimitOrderPresenter, mainCurrency)
            }

            // Runs while fxFeesInfo loads in parallel; both must finish before the success
            // callback.
            val fxFees = cryptoCreateLimitOrderPresenter.callLoadFees(walletAccount.currency.id)

            cryptoCreateLimitOrderPresenter.callOnInitSuccess(
        CryptoCreateLimitOrderPresenter.InitSuccessData(
            side,
            walletAccount,
            fxFees,
            fxFeesInfo.await(),
            exchangeOptions.await(),
            fiatCurrencyId,
            currencies.await(),
            balances.await(),
            currenciesData
        )
    )
        }
private val baseCurrencyIdProperty = CryptoExchangeOption::baseCurrencyId
private suspend fun loadProductAndRateCollect(
    presenter: CryptoCreateLimitOrderPresenter,
    rates: Flow<CryptoExchangeRate>,
    state: LimitOrderState,
    exchangeOption: CryptoExchangeOption
) {
    // Errors from the rates flow are swallowed, so collection just ends and the state keeps the
    // last rate it received.
    rates
        .catch { flowCatchHandler(it) }
        .collect { rate ->
            // The precision of the exchange option applies to the currency on the traded side
            presenter.limitOrderStateFlow.update { current ->
                current?.copy(
                    fromCurrency = CurrencyWithPrecision(
                        state.fromCurrency.currency,
                        if (state.side == TradeSide.SELL) exchangeOption.precision else null
                    ),
                    toCurrency = CurrencyWithPrecision(
                        state.toCurrency.currency,
                        if (state.side == TradeSide.BUY) exchangeOption.precision else null
                    ),
                    exchangeRate = rate,
                    exchangeOption = exchangeOption
                )
            }
        }
}
private fun FlowCollector<CryptoExchangeRate>.flowCatchHandler(
    it: Throwable
) {
    // do nothing
}
/**
 * Each state waits 200 ms before it is handled. Every state is still delivered in order, because
 * this is a delay and not a debounce. An error goes to callOnError and ends the flow.
 */
private fun setUpStateFlowUpdates(
    presenter: CryptoCreateLimitOrderPresenter,
    states: Flow<LimitOrderState>
): Flow<Unit> =
    states
        .map { state ->
            delay(200L)
            presenter.callOnStateChanged(state)
        }
        .catch { presenter.callOnError(it) }
