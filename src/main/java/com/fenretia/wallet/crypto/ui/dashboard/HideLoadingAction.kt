/*
 * A stateless function object that, when invoked with a dashboard view, hides its loading state.
 */
package com.fenretia.wallet.crypto.ui.dashboard

import com.fenretia.wallet.crypto.ui.dashboard.CryptoDashboardView
private object HideLoadingAction : (CryptoDashboardView) -> Unit {

    override fun invoke(view: CryptoDashboardView) {
        view.hideLoading()
    }
}
