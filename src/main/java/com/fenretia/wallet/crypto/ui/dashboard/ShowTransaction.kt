/*
 * Holds a banner and a KYC status; when invoked it resets the view and then passes both to
 * showTransaction in one call.
 */
package com.fenretia.wallet.crypto.ui.dashboard

import com.fenretia.wallet.crypto.ui.dashboard.CryptoDashboardView
import g60.KycStatus
import yh.DashboardBanner

private class ShowTransaction(
    private val banner: DashboardBanner,
    private val kyc: KycStatus
) : (CryptoDashboardView) -> Unit {

    override fun invoke(view: CryptoDashboardView) {
        view.resetView()
        view.showTransaction(banner, kyc)
    }
}
