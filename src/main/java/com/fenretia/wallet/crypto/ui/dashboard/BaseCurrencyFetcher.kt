/*
 * Wraps the presenter's currency load for one id so it can be invoked as a suspending call.
 */
package com.fenretia.wallet.crypto.ui.dashboard

import com.fenretia.wallet.commons.api.model.Currency

internal class BaseCurrencyFetcher(
    private val presenter: CryptoDetailsPresenter,
    private val currencyId: String?
) {
    suspend operator fun invoke(): Currency = presenter.loadCryptoCurrency(currencyId)
}
