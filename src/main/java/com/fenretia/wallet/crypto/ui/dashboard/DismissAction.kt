/*
 * A stateless command applied to a dashboard view that simply calls its dismiss method.
 */
package com.fenretia.wallet.crypto.ui.dashboard

import com.fenretia.wallet.crypto.ui.dashboard.CryptoDashboardView
private object DismissAction : (CryptoDashboardView) -> Unit {
    override fun invoke(view: CryptoDashboardView) {
        view.dismiss()
    }
}
