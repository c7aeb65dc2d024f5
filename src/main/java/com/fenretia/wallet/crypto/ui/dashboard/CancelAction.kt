/*
 * A stateless command that, when applied to a dashboard view, asks it to dismiss itself.
 */
package com.fenretia.wallet.crypto.ui.dashboard

import com.fenretia.wallet.crypto.ui.dashboard.CryptoDashboardView
private object CancelAction : (CryptoDashboardView) -> Unit {

    override fun invoke(view: CryptoDashboardView) {
        view.dismiss()
    }
}
