/*
 * A stateless command that notifies the dashboard view it has finished loading via onLoaded.
 */
package com.fenretia.wallet.crypto.ui.dashboard

import com.fenretia.wallet.crypto.ui.dashboard.CryptoDashboardView
private object LoadedAction : (CryptoDashboardView) -> Unit {

    override fun invoke(view: CryptoDashboardView) {
        view.onLoaded()
    }
}
