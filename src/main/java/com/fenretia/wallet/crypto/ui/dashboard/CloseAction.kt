/*
 * A stateless command that, applied to the dashboard view, calls its close method.
 */
package com.fenretia.wallet.crypto.ui.dashboard

import com.fenretia.wallet.crypto.ui.dashboard.CryptoDashboardView
private object CloseAction : (CryptoDashboardView) -> Unit {

    override fun invoke(view: CryptoDashboardView) {
        view.close()
    }
}
