/*
 * Screen callbacks: a description from a resource id or plain text, and leaving the screen.
 */
package com.fenretia.wallet.risk.ui.riskprovider

import androidx.annotation.StringRes
import app.auth3.ProgressErrorView

interface RiskProviderErrorView : ProgressErrorView {

    fun showDescriptionRes(@StringRes message: Int)
    fun showDescription(message: String)
    fun navigateToDashboard()
}
