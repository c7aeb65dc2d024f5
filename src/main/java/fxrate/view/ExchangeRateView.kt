/*
 * Presenter contract bound to ExchangeRateDisplayView that takes a rate, a current rate and a
 * currency pair whose ids may be null.
 */
package fxrate.view

import app.ralvilor.setup.RateAlertPresenter

interface ExchangeRateView : RateAlertPresenter<ExchangeRateDisplayView> {

    fun showRate(rate: String)

    fun showCurrentRate(currentRate: String)

    fun showCurrencyPair(baseCurrencyId: String?, quoteCurrencyId: String?)
}
