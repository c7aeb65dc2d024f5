/*
 * A stateless command that asks the dashboard view to reset itself through resetView.
 */
package com.fenretia.wallet.crypto.ui.dashboard

import com.fenretia.wallet.crypto.ui.dashboard.CryptoDashboardView
private object ResetViewAction : (CryptoDashboardView) -> Unit {

    override fun invoke(view: CryptoDashboardView) {
        view.resetView()
    }
}
