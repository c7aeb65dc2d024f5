/*
 * Exposes the presenter's balance loading as a suspending function object that forwards each call.
 */
package com.fenretia.wallet.crypto.ui.limitorders

import app.crypto.exchange.BalancesUiModel

internal class BalancesLoader(
    private val presenter: CryptoCreateLimitOrderPresenter
) {
    suspend operator fun invoke(): BalancesUiModel =
        presenter.callLoadBalances()
}
