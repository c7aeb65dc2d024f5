/*
 * Looks up the quote currency by name through the presenter's crypto currency call, returning it
 * unchanged.
 */
package com.fenretia.wallet.crypto.ui.dashboard

import com.fenretia.wallet.commons.api.model.Currency

suspend fun LoadQuoteCurrency(presenter: CryptoDetailsPresenter, quoteCurrencyName: String): Currency {
    return presenter.callLoadCryptoCurrency(quoteCurrencyName)
}
