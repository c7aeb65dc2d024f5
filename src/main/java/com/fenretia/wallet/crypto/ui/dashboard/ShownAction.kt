package com.fenretia.wallet.crypto.ui.dashboard

import ei.CryptoDashboardView

/**
 * Singleton with no state; it just forwards onShown to the given view.
 */
private object ShownAction : (CryptoDashboardView) -> Unit {

    override fun invoke(view: CryptoDashboardView) {
        view.onShown()
    }
}
