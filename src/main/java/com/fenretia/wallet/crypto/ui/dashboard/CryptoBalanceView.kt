/*
 * Defines what a balance screen shows: a formatted balance text and a selected currency id.
 */
package com.fenretia.wallet.crypto.ui.dashboard

import app.auth3.ProgressErrorView

internal interface CryptoBalanceView : ProgressErrorView {
    fun showFormattedBalance(formattedBalance: String)
    fun showSelectedCurrency(currencyId: String)
}
