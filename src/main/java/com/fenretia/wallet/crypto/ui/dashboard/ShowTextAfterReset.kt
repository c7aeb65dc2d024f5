/*
 * Calls resetView and then showText with the stored text, in that order on each invocation.
 */
package com.fenretia.wallet.crypto.ui.dashboard

import com.fenretia.wallet.crypto.ui.dashboard.CryptoDashboardView
private class ShowTextAfterReset(
    private val text: String
) : (CryptoDashboardView) -> Unit {

    override fun invoke(view: CryptoDashboardView) {
        view.resetView()
        view.showText(text)
    }
}
