/*
 * A singleton command that, invoked with the dashboard view, calls its retry method.
 */
package com.fenretia.wallet.crypto.ui.dashboard

import com.fenretia.wallet.crypto.ui.dashboard.CryptoDashboardView
private object RetryAction : (CryptoDashboardView) -> Unit {
    override fun invoke(view: CryptoDashboardView) {
        view.retry()
    }
}
