/*
 * Waits for two deferred results, exchange options and currencies, then passes them with a fixed
 * currency id and trade side to the presenter, which returns currencies data or null.
 */
package com.fenretia.wallet.crypto.ui.limitorders

import app.crypto.model.CryptoExchangeOption
import app.crypto.model.TradeSide
import com.fenretia.wallet.commons.api.model.Currency
import kotlinx.coroutines.Deferred

internal class CurrenciesDataLoader(
    private val presenter: CryptoCreateLimitOrderPresenter,
    private val exchangeOptionsDeferred: Deferred<List<CryptoExchangeOption>>,
    private val currenciesDeferred: Deferred<List<Currency>>,
    private val currencyId: String,
    private val tradeSide: TradeSide
) {
    suspend operator fun invoke(): CryptoCreateLimitOrderPresenter.CurrenciesData? {
        // Options are awaited before currencies, and if either deferred failed, await rethrows its
        // exception so the presenter is never called.
        val exchangeOptions = exchangeOptionsDeferred.await()
        val currencies = currenciesDeferred.await()
        return presenter.callLoadCurrencies(
            exchangeOptions = exchangeOptions,
            currencies = currencies,
            currencyId,
            tradeSide
        )
    }
}
