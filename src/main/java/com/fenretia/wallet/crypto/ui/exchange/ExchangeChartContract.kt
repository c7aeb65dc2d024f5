/*
 * Declares two presenter calls for a CryptoExchangeDetailView: choosing a currency pair through a
 * checked view id, and showing the pair's current price, each with a buy flag.
 */
package com.fenretia.wallet.crypto.ui.exchange

import androidx.annotation.IdRes
import app.mvp.MvpPresenter
import com.fenretia.wallet.commons.api.model.Currency
import java.math.BigDecimal

interface ExchangeChartContract : MvpPresenter<CryptoExchangeDetailView> {

    fun setCurrencyPair(@IdRes checkedId: Int, baseCurrency: Currency, quoteCurrency: Currency, isCryptoBuy: Boolean)

    fun showCurrentPrice(quoteCurrency: Currency, baseCurrency: Currency, currentPrice: BigDecimal, isCryptoBuy: Boolean)
}
