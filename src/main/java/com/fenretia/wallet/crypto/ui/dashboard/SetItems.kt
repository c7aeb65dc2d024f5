/*
 * Holds a list of crypto asset items and, when invoked, hands that list to the view's setItems.
 */
package com.fenretia.wallet.crypto.ui.dashboard

import com.fenretia.wallet.crypto.ui.dashboard.CryptoDashboardView
import hi.CryptoAssetItem

private class SetItems(private val items: List<CryptoAssetItem>) : (CryptoDashboardView) -> Unit {

    override fun invoke(view: CryptoDashboardView) {
        view.setItems(items)
    }
}
