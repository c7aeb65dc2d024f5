/*
 * Shows a failure for the account id inside a stored effect; an effect that is not a
 * ViewEffectFailure makes the cast throw ClassCastException when invoked.
 */
package com.fenretia.wallet.crypto.ui.dashboard

import com.fenretia.wallet.crypto.ui.dashboard.CryptoDashboardView
import zi.ViewEffect

private class ShowFailureFromEffect(private val effect: ViewEffect) : (CryptoDashboardView) -> Unit {
    override fun invoke(view: CryptoDashboardView) {
        view.showFailure((effect as ViewEffect.ViewEffectFailure).accountId)
    }
}
