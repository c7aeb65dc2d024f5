/*
 * Shows a rate alert configuration, empty and loading states, inherited progress and errors, and
 * removes an alert at a list position.
 */
package com.fenretia.wallet.exchange.ui

import app.auth3.ProgressErrorView
import ralvilor.RateAlertConfiguration as RateAlertConfiguration2

interface ExchangeRalviLorView : ProgressErrorView {
    fun showRateAlertConfiguration(rateAlertConfiguration: RateAlertConfiguration2)
    fun showRalviLorEmpty()
    fun showRalviLorLoading()
    fun removeRateAlert(position: Int)
}
