/*
 * Converts a possibly incomplete exchange state into a data holder. Returns null when the state
 * itself is null, or when any of its six required fields (both currencies, both currency lists,
 * fees, balances) is null.
 */
package app.exchange2

import app.crypto.exchange.CryptoExchangeDataHolder
import app.crypto.exchange.CryptoExchangeState

class ExchangeStateConverter {

    fun toStateModel(state: CryptoExchangeState?): CryptoExchangeDataHolder? {
        return state?.let {
            // feesInfo, fromAmount and toAmount are not checked here and are passed through as
            // they are.
            if (state.fromCurrency == null || state.fromCurrencies == null ||
                state.toCurrency == null || state.toCurrencies == null ||
                state.fees == null || state.balances == null
            ) {
                null
            } else {
                CryptoExchangeDataHolder(
                    fromCurrency = state.fromCurrency,
                    fromCurrencies = state.fromCurrencies,
                    toCurrency = state.toCurrency,
                    toCurrencies = state.toCurrencies,
                    fees = state.fees,
                    balances = state.balances,
                    feesInfo = state.feesInfo,
                    fromAmount = state.fromAmount,
                    toAmount = state.toAmount
                )
            }
        }
    }
}
