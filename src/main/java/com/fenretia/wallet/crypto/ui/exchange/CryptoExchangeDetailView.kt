/*
 * Declares what a crypto exchange detail screen must display, on top of the progress and error
 * handling from ProgressErrorView. Callers pass already formatted text for price, name and price
 * change, and either pass a chart with its entries, period, buy flag and quote currency or hide
 * it.
 */
package com.fenretia.wallet.crypto.ui.exchange

import androidx.annotation.DrawableRes
import app.auth3.ProgressErrorView
import app.crypto.model.CryptoChartEntry
import app.crypto.repository.ChartPeriod
import com.fenretia.wallet.commons.api.model.Currency
import com.fenretia.wallet.components.freeatoms.ValueChangeView

interface CryptoExchangeDetailView : ProgressErrorView {

    fun setCurrentPrice(currentPrice: String)

    fun setIconRes(@DrawableRes iconResId: Int)

    fun setCryptoName(name: String)

    fun setTitle(title: String)

    fun showPriceChange(cryptoPriceChange: String, state: ValueChangeView.ValueChangeState)

    fun showLoadingState()

    fun showError()

    fun showChart(chartData: List<CryptoChartEntry>, chartPeriod: ChartPeriod, isCryptoBuy: Boolean, quoteCurrency: Currency)

    fun hideChart()

    fun showDisclaimer(cryptoDisclaimerContent: String)
}
