/*
 * A singleton command that, invoked with the dashboard view, triggers the view's refresh.
 */
package com.fenretia.wallet.crypto.ui.dashboard

import com.fenretia.wallet.crypto.ui.dashboard.CryptoDashboardView
private object RefreshAction : (CryptoDashboardView) -> Unit {
    override fun invoke(view: CryptoDashboardView) {
        view.refresh()
    }
}
