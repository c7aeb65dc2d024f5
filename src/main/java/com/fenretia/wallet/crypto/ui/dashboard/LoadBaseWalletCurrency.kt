/*
 * Suspends on the presenter's base wallet currency call and returns that Currency unchanged.
 */
package com.fenretia.wallet.crypto.ui.dashboard

import com.fenretia.wallet.commons.api.model.Currency

suspend fun LoadBaseWalletCurrency(presenter: CryptoDetailsPresenter): Currency {
    return presenter.callLoadBaseWalletCurrency()
}
