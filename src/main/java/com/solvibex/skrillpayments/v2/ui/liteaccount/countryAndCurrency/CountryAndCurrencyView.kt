package com.solvibex.skrillpayments.v2.ui.liteaccount.countryAndCurrency

import com.fenretia.wallet.mvp.MvpView

/**
 * View of the screen that hosts the lite-account country and currency form.
 */
interface CountryAndCurrencyView : MvpView {
    fun openDashboard()
    fun finishScreen()
}
