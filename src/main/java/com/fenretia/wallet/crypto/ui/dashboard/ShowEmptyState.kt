/*
 * Posts a view-effect event carrying the EmptyState effect to the dashboard view instead of
 * calling a dedicated view method.
 */
package com.fenretia.wallet.crypto.ui.dashboard

import com.fenretia.wallet.crypto.ui.dashboard.CryptoDashboardView
import zi.ViewEffect
import zi.ViewEffectEvent

private object ShowEmptyState : (CryptoDashboardView) -> Unit {
    override fun invoke(view: CryptoDashboardView) {
        view.onViewEffect(ViewEffectEvent(ViewEffect.EmptyState))
    }
}
