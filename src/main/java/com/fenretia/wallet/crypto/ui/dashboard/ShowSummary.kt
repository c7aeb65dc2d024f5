/*
 * Resets the dashboard view and only then shows the stored crypto summary on it.
 */
package com.fenretia.wallet.crypto.ui.dashboard

import com.fenretia.wallet.crypto.ui.dashboard.CryptoDashboardView
import hi.CryptoSummary

private class ShowSummary(private val summary: CryptoSummary) :
    (CryptoDashboardView) -> Unit {
    override fun invoke(view: CryptoDashboardView) {
        view.resetView()
        view.showSummary(summary)
    }
}
