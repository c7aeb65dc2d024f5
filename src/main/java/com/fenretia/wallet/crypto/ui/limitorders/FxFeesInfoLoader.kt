/*
 * Fetches the fx fees text through the presenter for an optional currency.
 */
package com.fenretia.wallet.crypto.ui.limitorders

import limitorder.CurrencyWithPrecision

internal class FxFeesInfoLoader(
    private val presenter: CryptoCreateLimitOrderPresenter,
    private val currencyWithPrecision: CurrencyWithPrecision?
) {
    /**
     * A null holder or null currency passes a null id.
     */
    suspend operator fun invoke(): String =
        presenter.callLoadFxFees(currencyWithPrecision?.currency?.id)
}
