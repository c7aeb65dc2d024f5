/*
 * Holds a title and message and, when applied to the view, shows them together through showNotice.
 */
package com.fenretia.wallet.crypto.ui.dashboard

import com.fenretia.wallet.crypto.ui.dashboard.CryptoDashboardView
private class ShowMessage(
    private val title: String,
    private val message: String
) : (CryptoDashboardView) -> Unit {

    override fun invoke(view: CryptoDashboardView) {
        view.showNotice(title, message)
    }
}
