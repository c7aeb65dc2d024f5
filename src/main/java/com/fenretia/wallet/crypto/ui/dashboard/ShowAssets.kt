/*
 * Stores a list of asset list items and, when applied to the dashboard view, passes it to
 * showAssets.
 */
package com.fenretia.wallet.crypto.ui.dashboard

import bi.AssetListItem
import com.fenretia.wallet.crypto.ui.dashboard.CryptoDashboardView
private class ShowAssets(private val assets: List<AssetListItem>) :
    (CryptoDashboardView) -> Unit {
    override fun invoke(view: CryptoDashboardView) {
        view.showAssets(assets)
    }
}
