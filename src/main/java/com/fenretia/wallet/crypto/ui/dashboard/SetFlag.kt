/*
 * Captures a boolean at construction and later passes that same value to the view's setFlag.
 */
package com.fenretia.wallet.crypto.ui.dashboard

import com.fenretia.wallet.crypto.ui.dashboard.CryptoDashboardView
private class SetFlag(private val flag: Boolean) : (CryptoDashboardView) -> Unit {

    override fun invoke(view: CryptoDashboardView) {
        view.setFlag(flag)
    }
}
