/*
 * Declares the callbacks the waiting-period presenter uses on its view, namely showing the title
 * and description and opening the dashboard, on top of ProgressErrorView.
 */
package com.fenretia.wallet.crypto.ui.regulatory

import app.auth3.ProgressErrorView

interface CryptoWaitingPeriodView : ProgressErrorView {
    fun showTitleAndDescription(title: String, description: String)
    fun openDashboard()
}
