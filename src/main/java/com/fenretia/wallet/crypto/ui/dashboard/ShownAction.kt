/*
 * A stateless command that tells the dashboard view it has been shown via onShown.
 */
package com.fenretia.wallet.crypto.ui.dashboard

import com.fenretia.wallet.crypto.ui.dashboard.CryptoDashboardView
private object ShownAction : (CryptoDashboardView) -> Unit {

    override fun invoke(view: CryptoDashboardView) {
        view.onShown()
    }
}
