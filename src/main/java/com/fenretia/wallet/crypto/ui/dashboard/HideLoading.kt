/*
 * A singleton view command that tells the dashboard view to hide its loading indicator.
 */
package com.fenretia.wallet.crypto.ui.dashboard

import com.fenretia.wallet.crypto.ui.dashboard.CryptoDashboardView
private object HideLoading : (CryptoDashboardView) -> Unit {

    override fun invoke(view: CryptoDashboardView) {
        view.hideLoading()
    }

}
