/*
 * Display contract extending RateAlertView, with calls for a raw rate, a formatted rate with its
 * BigDecimal value, and an unavailable rate.
 */
package fxrate.view

import app.ralvilor.setup.RateAlertView
import java.math.BigDecimal

interface ExchangeRateDisplayView : RateAlertView {

    fun showFxRate(rate: String)

    fun showFormattedRate(formattedFxRate: String, rate: BigDecimal)

    fun showRateUnavailable()
}
