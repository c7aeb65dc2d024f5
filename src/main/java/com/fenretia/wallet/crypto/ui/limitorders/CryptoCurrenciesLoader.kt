package com.fenretia.wallet.crypto.ui.limitorders

import com.fenretia.wallet.commons.api.model.Currency

/**
 * Invoking this passes only the first flag to the currency repository.
 */
internal class CryptoCurrenciesLoader(
    private val presenter: CryptoCreateLimitOrderPresenter
) {
    // The second flag keeps the repository's default value.
    suspend operator fun invoke(): List<Currency> =
        presenter.getCurrencyRepository().loadCurrencies(true)
}
