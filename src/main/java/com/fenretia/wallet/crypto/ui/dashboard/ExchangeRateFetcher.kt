/*
 * Asks the presenter for the exchange rate between two fixed currency ids when invoked, returning
 * null as given for the caller to handle.
 */
package com.fenretia.wallet.crypto.ui.dashboard

import app.crypto.model.CryptoExchangeRate

internal class ExchangeRateFetcher(
    private val presenter: CryptoDetailsPresenter,
    private val sourceCurrencyId: String,
    private val targetCurrencyId: String
) {
    suspend operator fun invoke(): CryptoExchangeRate? {
        return presenter.loadExchangeRate(
            sourceCurrencyId = sourceCurrencyId,
            targetCurrencyId = targetCurrencyId
        )
    }
}
