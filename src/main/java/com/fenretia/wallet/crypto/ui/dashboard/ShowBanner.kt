/*
 * Captures a dashboard banner and, once invoked with the view, forwards it to showBanner for
 * display.
 */
package com.fenretia.wallet.crypto.ui.dashboard

import com.fenretia.wallet.crypto.ui.dashboard.CryptoDashboardView
import yh.DashboardBanner

private class ShowBanner(private val banner: DashboardBanner) :
    (CryptoDashboardView) -> Unit {
    override fun invoke(view: CryptoDashboardView) {
        view.showBanner(banner)
    }
}
