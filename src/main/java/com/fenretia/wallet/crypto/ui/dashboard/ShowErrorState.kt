/*
 * Wraps the ErrorState effect in a new event object and delivers it through the view's
 * onViewEffect handler.
 */
package com.fenretia.wallet.crypto.ui.dashboard

import com.fenretia.wallet.crypto.ui.dashboard.CryptoDashboardView
import zi.ViewEffect
import zi.ViewEffectEvent

private object ShowErrorState : (CryptoDashboardView) -> Unit {
    override fun invoke(view: CryptoDashboardView) {
        view.onViewEffect(ViewEffectEvent(ViewEffect.ErrorState))
    }
}
