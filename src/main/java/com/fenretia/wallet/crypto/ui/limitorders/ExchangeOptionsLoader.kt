/*
 * Forwards each call to the presenter's exchange options repository, returning its crypto product
 * options.
 */
package com.fenretia.wallet.crypto.ui.limitorders

import app.crypto.model.CryptoExchangeOption

internal class ExchangeOptionsLoader(
    private val presenter: CryptoCreateLimitOrderPresenter
) {
    suspend operator fun invoke(): List<CryptoExchangeOption> =
        presenter.getExchangeOptionsRepository().loadCryptoProducts()
}
