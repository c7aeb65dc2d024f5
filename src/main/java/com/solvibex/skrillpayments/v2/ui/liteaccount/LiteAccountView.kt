/*
 * Screen operations the lite-account presenter calls: menu inflation, showing each onboarding
 * screen, opening support and the three ways of ending the flow.
 */
package com.solvibex.skrillpayments.v2.ui.liteaccount

import android.view.Menu
import app.auth3.ProgressErrorView

interface LiteAccountView : ProgressErrorView {
    fun inflateMenu(menu: Menu)
    fun showLiteAccountDetails()
    fun showCountryAndCurrencyScreen()
    fun closeWithCancel()
    fun openSupportUrl(url: String)
    fun finishWithScheduledCrypto(scheduledCryptoConfig: ScheduledCryptoConfig)
    fun finishWithSuccess()
}
