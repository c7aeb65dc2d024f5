/*
 * Reads the title and message from a stored effect and shows them as a notice; the effect must be
 * a ViewEffectNotice, otherwise the first cast throws ClassCastException.
 */
package com.fenretia.wallet.crypto.ui.dashboard

import com.fenretia.wallet.crypto.ui.dashboard.CryptoDashboardView
import zi.ViewEffect

private class ShowMessageFromEffect(private val effect: ViewEffect) : (CryptoDashboardView) -> Unit {

    override fun invoke(view: CryptoDashboardView) {
        view.showNotice(
            (effect as ViewEffect.ViewEffectNotice).title,
            (effect as ViewEffect.ViewEffectNotice).message
        )
    }
}
