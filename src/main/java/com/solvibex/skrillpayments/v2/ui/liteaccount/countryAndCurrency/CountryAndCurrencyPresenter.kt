package com.solvibex.skrillpayments.v2.ui.liteaccount.countryAndCurrency

/**
 * Presenter of the screen that hosts the lite-account country and currency form.
 */
interface CountryAndCurrencyPresenter {
    fun handleBackPress(isTaskRoot: Boolean, startedFromLiteDashboard: Boolean)
}
