/*
 * Operations the presenter drives on the analytical-tool screen, extending ProgressErrorView.
 */
package com.fenretia.wallet.belvolio.ui

import app.auth3.ProgressErrorView

interface BelvoLioScreen : ProgressErrorView {
    fun openLegalDisclaimer()
    fun openAnalyticsInfo()
    fun showAnalyticsFragment(currency: String)
    fun close()
}
