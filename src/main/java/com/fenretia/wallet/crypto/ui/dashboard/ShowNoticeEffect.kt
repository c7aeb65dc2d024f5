/*
 * Builds a notice effect from its title and message and sends it to the view as an event via
 * onViewEffect, not showNotice.
 */
package com.fenretia.wallet.crypto.ui.dashboard

import com.fenretia.wallet.crypto.ui.dashboard.CryptoDashboardView
import zi.ViewEffect
import zi.ViewEffectEvent

private class ShowNoticeEffect(private val title: String, private val message: String) :
    (CryptoDashboardView) -> Unit {

    override fun invoke(view: CryptoDashboardView) {
        view.onViewEffect(ViewEffectEvent(ViewEffect.ViewEffectNotice(title, message)))
    }
}
