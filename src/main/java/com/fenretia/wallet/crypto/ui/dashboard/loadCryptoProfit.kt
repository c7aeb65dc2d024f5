/*
 * Returns the profit for a base currency from the presenter's profit use case.
 */
package com.fenretia.wallet.crypto.ui.dashboard

import com.fenretia.wallet.crypto.data.network.model.CryptoProfit

internal suspend fun CryptoDetailsPresenter.loadCryptoProfit(base: String): CryptoProfit {
    return getCryptoProfitUseCase(base)
}
